/*
 * Checks the Game rules without Android. A helper turns nine-character strings into boards, and
 * the tests cover the winner codes, the Normal computer's choices, thousands of seeded Insane
 * games and the symmetry fields. Game keeps static state (mDifficulty, aiFirst,
 * humanCurrentPlayLocation and the a and b fields), so each test sets or clears that state itself
 * instead of relying on test order.
 */
package com.torverel.tictactoe;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;
import org.junit.Test;

/** The rules the app rests on: the win check, both computer players and the symmetry maps. */
public class GameTest {

    /** The eight lines of cells; MainActivityTest reads them too. */
    static final int[][] LINES = {{0, 1, 2}, {3, 4, 5}, {6, 7, 8}, {0, 3, 6}, {1, 4, 7},
            {2, 5, 8}, {0, 4, 8}, {2, 4, 6}};

    /**
     * Index i of the string is cell i in row-major order, and spaces are passed to setMove too, so
     * every cell is written.
     */
    private static Game board(String cells) {
        Game game = new Game();
        for (int i = 0; i < cells.length(); i++) {
            game.setMove(cells.charAt(i), i);
        }
        return game;
    }

    @Test
    public void checkForWinnerReportsEachResult() {
        // The codes traced from these boards are: 0 while play goes on, 1 for a full board with no
        // line, 2 when X owns a line (cells 3-5 here) and 3 when O does (cells 1, 4 and 7 on the
        // next board).
        assertEquals(0, board("X   O    ").checkForWinner());
        assertEquals(1, board("XOXXOOOXX").checkForWinner());
        assertEquals(2, board("   XXXOO ").checkForWinner());
        assertEquals(3, board(" O  O XO ").checkForWinner());
        assertEquals(2, board("XO OX O X").checkForWinner());
        assertEquals(3, board("XXO O O X").checkForWinner());
    }

    @Test
    public void normalComputerWinsBeforeBlockingAndElsePlaysAFreeCell() {
        Game.mDifficulty = false;
        Game game = board("XX OO    ");
        // O could block X at cell 2 but completes 3-4-5 instead, and the winner check right after
        // shows that getComputerMove also places the O.
        assertEquals(5, game.getComputerMove());
        assertEquals(3, game.checkForWinner());

        assertEquals(2, board("XX  O    ").getComputerMove());
        // Only cell 8 is free, so the chosen move must land there.
        assertEquals(8, board("XOXXOOOX ").getComputerMove());
    }

    @Test
    public void insaneComputerPlaysFreeCellsAndNeverLosesWhenHumanStarts() {
        Game.mDifficulty = true;
        // A fixed seed makes the 4000 games repeat exactly; even games let the computer open and
        // odd ones the human.
        Random random = new Random(7);
        for (int g = 0; g < 4000; g++) {
            Game game = new Game();
            Game.clearChange();
            game.clearMove();
            Game.aiFirst = g % 2 == 0;
            char[] cells = "         ".toCharArray();
            boolean computer = Game.aiFirst;
            int result;
            do {
                if (computer) {
                    int move = game.getComputerMove();
                    assertEquals(' ', cells[move]);
                    cells[move] = 'O';
                } else {
                    List<Integer> free = new ArrayList<>();
                    for (int i = 0; i < 9; i++) {
                        if (cells[i] == ' ') free.add(i);
                    }
                    int move = free.get(random.nextInt(free.size()));
                    // The human takes X's line, else blocks O's, so games reach the script's last stage.
                    for (String mark : new String[] {"O", "X"}) {
                        for (int[] line : LINES) {
                            String marks = "" + cells[line[0]] + cells[line[1]] + cells[line[2]];
                            // Removing the mark leaves a single space only when the line holds two
                            // of that mark and one gap, and that gap becomes the move. X is
                            // scanned last, so a winning cell overrides a block.
                            if (marks.replace(mark, "").equals(" ")) move = line[marks.indexOf(' ')];
                        }
                    }
                    cells[move] = 'X';
                    game.setMove('X', move);
                    Game.humanCurrentPlayLocation = move;
                }
                computer = !computer;
            } while ((result = game.checkForWinner()) == 0);
            // Only odd games, where the human opened, must never end in 2, an X win.
            assertTrue(g % 2 == 0 || result != 2);
        }
    }

    @Test
    public void symmetryChangesComposeAndClear() {
        Game.clearChange();
        Game game = new Game();
        game.changeFlipVertical();
        game.changeInnerTranspose1();
        assertEquals(5, Game.a1);
        assertEquals(1, Game.a3);

        // clearChange must reset every a and b field to its own index, whatever changes came
        // before.
        Game.clearChange();
        int[] a = {Game.a0, Game.a1, Game.a2, Game.a3, Game.a4, Game.a5, Game.a6, Game.a7, Game.a8};
        int[] b = {Game.b0, Game.b1, Game.b2, Game.b3, Game.b4, Game.b5, Game.b6, Game.b7, Game.b8};
        for (int i = 0; i < 9; i++) {
            assertEquals(i, a[i]);
            assertEquals(i, b[i]);
        }
    }
}

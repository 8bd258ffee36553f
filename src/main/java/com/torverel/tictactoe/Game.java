/*
 * Plays Tic-Tac-Toe on a nine-cell char board and picks the computer's O moves. getComputerMove
 * either follows a scripted hard strategy or, on easy, tries each free cell for a win and then for
 * a block before falling back to a random cell; checkForWinner scores the board. The hard script
 * is written for one canonical board orientation: static fields a0 to a8 map canonical cells to
 * real cells and are changed by the change methods, while static records of each side's moves (10
 * meaning not yet played) tell the script which turn it is on. Callers set mDifficulty, aiFirst
 * and humanCurrentPlayLocation before asking for a move; clearMove resets the records and
 * clearChange resets the mapping.
 */
package com.torverel.tictactoe;

import java.util.Random;

/**
 * This class houses the game logic for the designated Tic-Tac-Toe gaming
 * experience.
 *
 */
public class Game {
	
	/**
	 * Read by getComputerMove on every call to choose between the scripted hard branch and the
	 * easy win, block or random branch; being static, it is shared by every Game instance.
	 */
	public static boolean mDifficulty; //true = computer AI is hard; false = easy
	/**
	 * Only consulted on the hard branch: true runs the script where O plays first and tracks turns
	 * with firstMove to fifthMove, false runs the reply script keyed on humanFirstMove to
	 * humanFourthMove.
	 */
	public static boolean aiFirst; //true if the AI is first, false if human is first
	/**
	 * Result of the hard branch and of the easy branch's random pick; the hard helpers write it
	 * and getComputerMove places O there. Being static, it keeps its value from one call to the
	 * next.
	 */
	public static int move; //This is the computer's move
	/**
	 * The caller must set this to the real cell (0 to 8) the human just took before each hard-mode
	 * call, because the hard script never reads mBoard and learns of the human's play only through
	 * this field.
	 */
	public static int humanCurrentPlayLocation; // This is the human's last chosen location
	/**
	 * Real cell of O's first move; 10 lies outside 0 to 8 and marks the turn as not yet played, so
	 * the first of firstMove to fifthMove still equal to 10 tells the AI-first script which stage
	 * it is at. Later checks compare these fields against mapped a-cells, so they hold real cells,
	 * not canonical labels.
	 */
	private static int firstMove = 10; //used for location in the AI
	/**
	 * secondMove to fifthMove follow the same rule; some branches play a cell without filling its
	 * slot, and the slots go back to 10 only through clearMove, which checkForWinner runs whenever
	 * it finds a line of three.
	 */
	private static int secondMove = 10;
	private static int thirdMove = 10;
	private static int fourthMove = 10;
	private static int fifthMove = 10;
	/**
	 * Real cells the human took, in order. The AI-first script fills each one a turn late, when it
	 * reads humanCurrentPlayLocation at the start of its own next move, while the human-first
	 * script uses the first slot still at 10 to pick its stage.
	 */
	private static int humanFirstMove = 10;
	private static int humanSecondMove = 10;
	private static int humanThirdMove = 10;
	private static int humanFourthMove = 10;
	// Used for symmetry change
	public static int a0 = 0;
	/**
	 * a0 to a8 give, for each canonical cell label the script is written in, the real board cell
	 * it stands for; they start as the identity 0 to 8 and are reset only by clearChange. Every
	 * branch of getComputerMove compares and plays a-values, so one table of moves covers all
	 * mirror and diagonal-flip images of a position.
	 */
	public static int a1 = 1;
	public static int a2 = 2;
	public static int a3 = 3;
	public static int a4 = 4;
	public static int a5 = 5;
	public static int a6 = 6;
	public static int a7 = 7;
	public static int a8 = 8;
	// Mapping the symmetry changes are taken from
	public static int b0 = 0;
	/**
	 * b0 to b8 hold the mapping the plain change methods build from; they are overwritten only by
	 * the Inner variants, which copy a into b first, and by clearChange. While b is still the
	 * identity, a plain change applies one symmetry to the untouched board.
	 */
	public static int b1 = 1;
	public static int b2 = 2;
	public static int b3 = 3;
	public static int b4 = 4;
	public static int b5 = 5;
	public static int b6 = 6;
	public static int b7 = 7;
	public static int b8 = 8;

	/** This will represent our X Player */
	public static final char PLAYER_ONE = 'X';
	/** This will represent our O Player */
	public final char PLAYER_TWO = 'O';
	/** Represent Empty Space */
	public static final char EMPTY_SPACE = ' ';
	/** TicTacToe Board Size of 9 */
	public static final int BOARD_SIZE = 9;
	/** Board cells 0 to 8, row by row; each holds X, O or an empty space */
	/** 0 | 1 | 2 */
	/** --+---+-- */
	/** 3 | 4 | 5 */
	/** --+---+-- */
	/** 6 | 7 | 8 */
	private char[] mBoard;
	/** Random number generator for the computer's easy moves */
	private Random mRand;

	/**
	 * This is the default constructor for the class. We will initialize the
	 * board and our random number generator.
	 */
	public Game() {

		// Every cell starts as EMPTY_SPACE; the move checks elsewhere only test for X and O, so
		// any other char counts as a free cell.
		mBoard = new char[BOARD_SIZE];
		for (int i = 0; i < BOARD_SIZE; i++)
			mBoard[i] = EMPTY_SPACE;
		// Used only by the easy branch's random fallback; the hard branch draws from Math.random
		// instead.
		mRand = new Random();
	}

	/**
	 * Get the current board size
	 * 
	 * @return int Board size; 9
	 */

	public static int getBoardSize() {
		// Constant 9; the win checks use fixed indices that assume this size.
		return BOARD_SIZE;
	}

	/**
	 * Clear out the game board for a new game
	 */
	public void clearBoard() {
		// Resets only the cells; the static move records and the symmetry mapping are reset
		// separately by clearMove and clearChange.
		for (int i = 0; i < BOARD_SIZE; i++)
			mBoard[i] = EMPTY_SPACE;

	}

	/**
	 * Place the player's mark at the given location on the game board
	 * 
	 * @param player
	 *            Player X, O or Blank
	 * @param location
	 *            Array position that needs to be updated
	 */

	public void setMove(char player, int location) {
		// Place the designated position with the player X or O
		mBoard[location] = player;

	} // end of setMove()

	/**
	 * Computer player's move. On hard difficulty a scripted strategy is
	 * followed; otherwise the computer takes a win, blocks a loss or picks a
	 * random free cell.
	 * 
	 * @return int Position of where the computer player is placing his move
	 */
	public int getComputerMove() {

		// The hard branch never reads mBoard; it works only from the static records, the symmetry
		// mapping and humanCurrentPlayLocation, so those must stay in step with the real board.
		if (mDifficulty) { // true = computer AI is hard
			// AI-first script: the first slot of firstMove to fifthMove still equal to 10 selects
			// the stage, and each stage below reads the human's latest reply from
			// humanCurrentPlayLocation.
			if (aiFirst) {
				// ai moves first
				if (firstMove == 10) {

					// rand lies in 0 to 89: values 0 to 79 pick a corner by applying one symmetry
					// and playing canonical cell 0, and 80 to 89 take the centre, so each corner
					// has odds of 20 in 90 and the centre 10 in 90. For example, rand 45 runs
					// changeFlipHorizontal, which makes a0 equal 6, so O opens in the bottom-left
					// corner.
					int rand = (int) (Math.random()*90);
					if (rand < 20) {
						move = a0;
						firstMove = move;
						} else if (rand < 40) {
						changeFlipVertical();
						move = a0;
						firstMove = move;
						} else if (rand < 60) {
						changeFlipHorizontal();
						move = a0;
						firstMove = move;
						} else if (rand < 80) {
						// changeTranspose2 swaps across the anti-diagonal, so from the identity a0
						// becomes 8 and O opens in the bottom-right corner.
						changeTranspose2();
						move = a0;
						firstMove = move;
						} else if (rand < 90) {
						move = a4;
						firstMove = move;
						}

				} else if (secondMove == 10) {
					// Corner opening: canonical 1 and 3 are the same case under the main-diagonal
					// flip, as are 2 and 6, and 5 and 7, so the replies to 3, 6 and 7 apply
					// changeInnerTranspose1 and reuse the tables for 1, 2 and 5.
					if (firstMove == a0) {
						if (humanCurrentPlayLocation == a1) {
							// do nothing, symmetry handles it
							humanFirstMove = a1;
							int rand = (int) (Math.random()*2);
							switch (rand) {
							case 0: 
								move = a4;
								secondMove = move;
								break;
							case 1:
								move = a6;
								secondMove = move;
								break;
							}
							

						} else if (humanCurrentPlayLocation == a2) {
							humanFirstMove = a2;
							int rand = (int) (Math.random()*2);
							switch (rand) {
							case 0: 
								move = a6;
								secondMove = move;
								break;
							case 1:
								move = a8;
								secondMove = move;
								break;
							}
							

						} else if (humanCurrentPlayLocation == a3) {
							// changeInnerTranspose1 keeps cells 0, 4 and 8 of the current mapping
							// in place and swaps the pairs 1/3, 2/6 and 5/7, so O's corner stays
							// at a0 while the human's cell becomes a1. Traced from the identity,
							// a1 becomes 3, so humanFirstMove stores 3 and the a1 replies apply
							// unchanged.
							changeInnerTranspose1();
							humanFirstMove = a1;
							int rand = (int) (Math.random()*2);
							switch (rand) {
							case 0: 
								move = a4;
								secondMove = move;
								break;
							case 1:
								move = a6;
								secondMove = move;
								break;
							}
							

						} else if (humanCurrentPlayLocation == a5) {
							//do nothing symmetry picks for us
							humanFirstMove = a5;
							int rand = (int) (Math.random()*3);
							switch (rand) {
							case 0: 
								move = a2;
								secondMove = move;
								break;
							case 1:
								move = a4;
								secondMove = move;
								break;
							case 2:
								move = a6;
								secondMove = move;
								break;
							}

						} else if (humanCurrentPlayLocation == a6) {
							// Same swap as above: afterwards a2 is the real cell 6 the human took.
							changeInnerTranspose1();
							humanFirstMove = a2;
							int rand = (int) (Math.random()*2);
							switch (rand) {
							case 0: 
								move = a6;
								secondMove = move;
								break;
							case 1:
								move = a8;
								secondMove = move;
								break;
							}
							

						} else if (humanCurrentPlayLocation == a7) {
							// After the swap a5 is the real cell 7 the human took, so the
							// three-way a5 table applies.
							changeInnerTranspose1();
							humanFirstMove = a5;
							int rand = (int) (Math.random()*3);
							switch (rand) {
							case 0: 
								move = a2;
								secondMove = move;
								break;
							case 1:
								move = a4;
								secondMove = move;
								break;
							case 2:
								move = a6;
								secondMove = move;
								break;
							}

						} else if (humanCurrentPlayLocation == a8) {
							humanFirstMove = a8;
							int rand = (int) (Math.random()*2);
							switch (rand) {
							case 0: 
								move = a2;
								secondMove = move;
								break;
							case 1:
								move = a6;
								secondMove = move;
								break;
							}
							

						} else if (humanCurrentPlayLocation == a4) {
							humanFirstMove = a4;
							// rand lies in 0 to 99: 0 to 30 play edge a5, 31 to 60 play the same
							// edge on the transposed board (real cell 7 from the identity), and 61
							// to 99 take the opposite corner a8.
							int rand = (int) (Math.random() * 100);
							if (rand <=  30) {
									move = a5;
									secondMove = move;
							} else if (rand <= 60){
								changeInnerTranspose1();
								move = a5;
								secondMove = move;
							} else {
								move = a8;
								secondMove = move;
							}

						}
					} else if (firstMove == a4) {
						if (humanCurrentPlayLocation == a0) {
							humanFirstMove = a0;
							// Seven bands: 0 to 8 (nine values) play a1, the next five bands of
							// eight values each play an edge or corner directly or after
							// changeInnerTranspose1, and 49 to 99 (51 values) take the opposite
							// corner a8.
							int rand = (int) (Math.random() * 100);
							if (rand <= 8) {
								move = a1;
								secondMove = move;
							} else if (rand <= 16){
								move = a2;
								secondMove = move;
							} else if (rand <= 24){
								changeInnerTranspose1();
								move = a1;
								secondMove = move;
							} else if (rand <= 32){
								move = a5;
								secondMove = move;
							} else if (rand <= 40){
								changeInnerTranspose1();
								move = a2;
								secondMove = move;
							} else if (rand <= 48){
								changeInnerTranspose1();
								move = a5;
								secondMove = move;
							} else {
								move = a8;
								secondMove = move;
							}

						} else if (humanCurrentPlayLocation == a1) {
							//do nothing, symmetry handles it
							humanFirstMove = a1;
							// Four equal choices; changeInnerFlipVertical keeps cells 1, 4 and 7
							// in place and swaps 0/2, 3/5 and 6/8, so cases 1 and 3 play the
							// mirror corners of cases 0 and 2.
							int rand = (int) (Math.random() * 4);
							switch (rand) {
							case 0:
								move = a0;
								secondMove = move;
								break;
							case 1:
								changeInnerFlipVertical();
								move = a0;
								secondMove = move;
								break;
							case 2:
								move = a6;
								secondMove = move;
								break;
							case 3:
								changeInnerFlipVertical();
								move = a6;
								secondMove = move;
								break;
							}

						} else if (humanCurrentPlayLocation == a2) {
							// changeFlipVertical builds from b, still the identity on this path,
							// so a0 becomes 2, the human's cell, and the corner-0 reply table
							// below applies unchanged.
							changeFlipVertical();
							humanFirstMove = a0;
							int rand = (int) (Math.random() * 100);
							if (rand <= 8) {
								move = a1;
								secondMove = move;
							} else if (rand <= 16){
								move = a2;
								secondMove = move;
							} else if (rand <= 24){
								changeInnerTranspose1();
								move = a1;
								secondMove = move;
							} else if (rand <= 32){
								move = a5;
								secondMove = move;
							} else if (rand <= 40){
								changeInnerTranspose1();
								move = a2;
								secondMove = move;
							} else if (rand <= 48){
								changeInnerTranspose1();
								move = a5;
								secondMove = move;
							} else {
								move = a8;
								secondMove = move;
							}

						} else if (humanCurrentPlayLocation == a3) {
							// changeTranspose1 makes a1 equal 3, the human's cell, which is why
							// humanFirstMove stores a1 after the change.
							changeTranspose1();
							humanFirstMove = a1;
							int rand = (int) (Math.random() * 4);
							switch (rand) {
							case 0:
								move = a0;
								secondMove = move;
								break;
							case 1:
								changeInnerFlipVertical();
								move = a0;
								secondMove = move;
								break;
							case 2:
								move = a6;
								secondMove = move;
								break;
							case 3:
								changeInnerFlipVertical();
								move = a6;
								secondMove = move;
								break;
							}

						} else if (humanCurrentPlayLocation == a5) {
							// changeTranspose2 makes a1 equal b5, the real cell 5 the human took.
							changeTranspose2();
							humanFirstMove = a1;
							int rand = (int) (Math.random() * 4);
							switch (rand) {
							case 0:
								move = a0;
								secondMove = move;
								break;
							case 1:
								changeInnerFlipVertical();
								move = a0;
								secondMove = move;
								break;
							case 2:
								move = a6;
								secondMove = move;
								break;
							case 3:
								changeInnerFlipVertical();
								move = a6;
								secondMove = move;
								break;
							}

						} else if (humanCurrentPlayLocation == a6) {
							// changeFlipHorizontal makes a0 equal b6, the real cell 6.
							changeFlipHorizontal();
							humanFirstMove = a0;
							int rand = (int) (Math.random() * 100);
							if (rand <= 8) {
								move = a1;
								secondMove = move;
							} else if (rand <= 16){
								move = a2;
								secondMove = move;
							} else if (rand <= 24){
								changeInnerTranspose1();
								move = a1;
								secondMove = move;
							} else if (rand <= 32){
								move = a5;
								secondMove = move;
							} else if (rand <= 40){
								changeInnerTranspose1();
								move = a2;
								secondMove = move;
							} else if (rand <= 48){
								changeInnerTranspose1();
								move = a5;
								secondMove = move;
							} else {
								move = a8;
								secondMove = move;
							}

						} else if (humanCurrentPlayLocation == a7) {
							// changeFlipHorizontal makes a1 equal b7, the real cell 7.
							changeFlipHorizontal();
							humanFirstMove = a1;
							int rand = (int) (Math.random() * 4);
							switch (rand) {
							case 0:
								move = a0;
								secondMove = move;
								break;
							case 1:
								changeInnerFlipVertical();
								move = a0;
								secondMove = move;
								break;
							case 2:
								move = a6;
								secondMove = move;
								break;
							case 3:
								changeInnerFlipVertical();
								move = a6;
								secondMove = move;
								break;
							}

						} else if (humanCurrentPlayLocation == a8) {
							// changeTranspose2 makes a0 equal b8, the real cell 8.
							changeTranspose2();
							humanFirstMove = a0;
							int rand = (int) (Math.random() * 100);
							if (rand <= 8) {
								move = a1;
								secondMove = move;
							} else if (rand <= 16){
								move = a2;
								secondMove = move;
							} else if (rand <= 24){
								changeInnerTranspose1();
								move = a1;
								secondMove = move;
							} else if (rand <= 32){
								move = a5;
								secondMove = move;
							} else if (rand <= 40){
								changeInnerTranspose1();
								move = a2;
								secondMove = move;
							} else if (rand <= 48){
								changeInnerTranspose1();
								move = a5;
								secondMove = move;
							} else {
								move = a8;
								secondMove = move;
							}

						}
					}
				} else if (thirdMove == 10) {
					
					// Third stage: each branch is keyed on O's first two cells and the human's
					// first cell, all compared through the current mapping; most call
					// winMoveRoutine, which takes the winning cell or, if the human just took it,
					// plays the fallback and records the turn. For example, with O on 0 and 4 and
					// the human on 1, cell 8 completes 0-4-8, so winMoveRoutine(a8, a6) plays 8
					// unless the human just filled it.
					if (firstMove == a0 && humanFirstMove == a1 && secondMove == a4) {
						winMoveRoutine(a8, a6);
					} else if (firstMove == a0 && humanFirstMove == a1 && secondMove == a6) {
						winMoveRoutine(a3, a8);
					} else if (firstMove == a0 && humanFirstMove == a2 && secondMove == a6) {
						winMoveRoutine(a3, a8);
					} else if (firstMove == a0 && humanFirstMove == a2 && secondMove == a8) {
						winMoveRoutine(a4, a6);
					} else if (firstMove == a0 && humanFirstMove == a5 && secondMove == a2) {
						
						// O holds 0 and 2, so a1 completes the top row unless the human just took
						// it; only in that case is the turn recorded, with a random reply of a4 or
						// a6.
						if (humanCurrentPlayLocation != a1) {
							move = a1;
						} else {
							int rand = (int) (Math.random() * 2);
							switch (rand) {
							case 0:
								move = a4;
								break;
							case 1:
								move = a6;
								break;
							}
							thirdMove = move;
							humanSecondMove = a1;
						}
						
					} else if (firstMove == a0 && humanFirstMove == a5 && secondMove == a4) {
						winMoveRoutine(a8, a2);
						
					} else if (firstMove == a0 && humanFirstMove == a5 && secondMove == a6) {
						winMoveRoutine(a3, a4);
						
					} else if (firstMove == a0 && humanFirstMove == a8 && secondMove == a2) {
						winMoveRoutine(a1, a6);
						
					} else if (firstMove == a0 && humanFirstMove == a8 && secondMove == a6) {
						winMoveRoutine(a3, a2);
						
					} else if (firstMove == a0 && humanFirstMove == a4 && secondMove == a5) {
						
						// Human in the centre, O on 0 and 5: the six free cells 1, 2, 3, 6, 7 and
						// 8 each get an answer, and each answer is recorded together with the
						// human's cell for the next stage.
						if (humanCurrentPlayLocation == a1) {
							move = a7;
							thirdMove = move;
							humanSecondMove = a1;
						} else if (humanCurrentPlayLocation == a2) {
							move = a6;
							thirdMove = move;
							humanSecondMove = a2;
						} else if (humanCurrentPlayLocation == a3) {
							move = a2;
							thirdMove = move;
							humanSecondMove = a3;
						} else if (humanCurrentPlayLocation == a6) {
							move = a2;
							thirdMove = move;
							humanSecondMove = a6;
						} else if (humanCurrentPlayLocation == a7) {
							move = a1;
							thirdMove = move;
							humanSecondMove = a7;
						} else if (humanCurrentPlayLocation == a8) {
							int rand = (int) (Math.random() * 4);
							switch (rand) {
							case 0: 
								move = a1;
								break;
							case 1:
								move = a2;
								break;
							case 2:
								move = a3;
								break;
							case 3:
								move = a6;
								break;								
							}
							
							thirdMove = move;
							humanSecondMove = a8;
						}
						
					} else if (firstMove == a0 && humanFirstMove == a4 && secondMove == a8) {
						
						// O on 0 and 8, human in the centre: replies on 3, 6 and 7 mirror those on
						// 1, 2 and 5 across the main diagonal, so changeInnerTranspose1 maps them
						// and humanSecondMove stores the canonical label, which after the swap is
						// the real cell the human took.
						if (humanCurrentPlayLocation == a1) {
							move = a7;
							thirdMove = move;
							humanSecondMove = a1;
						} else if (humanCurrentPlayLocation == a2) {
							move = a6;
							thirdMove = move;
							humanSecondMove = a2;
						} else if (humanCurrentPlayLocation == a3) {
							changeInnerTranspose1();
							move = a7;
							thirdMove = move;
							humanSecondMove = a1;
						} else if (humanCurrentPlayLocation == a5) {
							move = a3;
							thirdMove = move;
							humanSecondMove = a5;
						} else if (humanCurrentPlayLocation == a6) {
							changeInnerTranspose1();
							move = a6;
							thirdMove = move;
							humanSecondMove = a2;
						} else if (humanCurrentPlayLocation == a7) {
							changeInnerTranspose1();
							move = a3;
							thirdMove = move;
							humanSecondMove = a5;
						} 
						
					} else if (firstMove == a4 && humanFirstMove == a0 && secondMove == a1) {
						
						// O on 4 and 1 against the human's corner 0: a7 completes the middle
						// column 1-4-7 unless the human just took it.
						if (humanCurrentPlayLocation != a7) {
							move = a7;
						} else {
							humanSecondMove = a7;
							int rand = (int) (Math.random() * 2);
							switch (rand) {
							case 0: 
								move = a5;
								break;
							case 1:
								move = a6;
								break;								
							}
							thirdMove = move;
						}
												
					} else if (firstMove == a4 && humanFirstMove == a0 && secondMove == a2) {
						winMoveRoutine(a6, a3);
						
					} else if (firstMove == a4 && humanFirstMove == a0 && secondMove == a5) {
						winMoveRoutine(a3, a6);
						
					} else if (firstMove == a4 && humanFirstMove == a0 && secondMove == a8) {
						
						
						// O on 4 and 8 with the human on 0: all six free cells get an answer, with
						// 3, 6 and 7 folded onto 1, 2 and 5 by the diagonal swap.
						if (humanCurrentPlayLocation == a1) {
							humanSecondMove = a1;
							move = a2;
							thirdMove = move;
						} else if (humanCurrentPlayLocation == a2) {
							humanSecondMove = a2;
							move = a1;
							thirdMove = move;
						} else if (humanCurrentPlayLocation == a3) {
							changeInnerTranspose1();
							humanSecondMove = a1;
							move = a2;
							thirdMove = move;
						} else if (humanCurrentPlayLocation == a5) {
							humanSecondMove = a5;
							move = a7;
							thirdMove = move;
						} else if (humanCurrentPlayLocation == a6) {
							changeInnerTranspose1();
							humanSecondMove = a2;
							move = a1;
							thirdMove = move;
						} else if (humanCurrentPlayLocation == a7) {
							changeInnerTranspose1();
							humanSecondMove = a5;
							move = a7;
							thirdMove = move;
						}
						
					} else if (firstMove == a4 && humanFirstMove == a1 && secondMove == a0) {
						winMoveRoutine(a8, a6);
						
					} else if (firstMove == a4 && humanFirstMove == a1 && secondMove == a6) {
						winMoveRoutine(a2, a0);
					}
				} else if (fourthMove == 10) {
					// Fourth stage: the key adds humanSecondMove and thirdMove. winRoutine handles
					// positions where O has two open winning cells, and winMoveThirdMoveRoutine
					// those with one winning cell and a recorded fallback. For instance, with O on
					// 0, 4 and 6 and the human on 1 and 8, cells 2 (2-4-6) and 3 (0-3-6) both win,
					// so winRoutine(a2, a3) takes whichever one the human left open.
					if (firstMove == a0 && humanFirstMove == a1 && secondMove == a4 && humanSecondMove == a8 
							&& thirdMove == a6) {
						winRoutine(a2, a3);
					} else if (firstMove == a0 && humanFirstMove == a1 && secondMove == a6 && humanSecondMove == a3
							&& thirdMove == a8) {
						winRoutine(a4, a7);						
					} else if (firstMove == a0 && humanFirstMove == a2 && secondMove == a6 && humanSecondMove == a3
							&& thirdMove == a8) {
						winRoutine(a4, a7);
					} else if (firstMove == a0 && humanFirstMove == a2 && secondMove == a8 && humanSecondMove == a4
							&& thirdMove == a6) {
						winRoutine(a3, a7);
					} else if (firstMove == a0 && humanFirstMove == a5 && secondMove == a2 && humanSecondMove == a1
							&& thirdMove == a4) {
						winRoutine(a6, a8);
					} else if (firstMove == a0 && humanFirstMove == a5 && secondMove == a2 && humanSecondMove == a1
							&& thirdMove == a6) {
						winRoutine(a3, a4);						
					} else if (firstMove == a0 && humanFirstMove == a5 && secondMove == a4 && humanSecondMove == a8
							&& thirdMove == a2) {
						winRoutine(a1, a6);						
					} else if (firstMove == a0 && humanFirstMove == a5 && secondMove == a6 && humanSecondMove == a3
							&& thirdMove == a4) {
						winRoutine(a2, a8);						
					} else if (firstMove == a0 && humanFirstMove == a8 && secondMove == a2 && humanSecondMove == a1
							&& thirdMove == a6) {
						winRoutine(a3, a4);						
					} else if (firstMove == a0 && humanFirstMove == a8 && secondMove == a6 && humanSecondMove == a3
							&& thirdMove == a2) {
						winRoutine(a1, a4);
																		
					} else if (firstMove == a0 && humanFirstMove == a4 && secondMove == a5 && humanSecondMove == a1
							&& thirdMove == a7) {
						// The human's third cell decides: free cells 2, 3, 6 and 8 each get an
						// answer, a human 8 getting one of three random replies, and each answer
						// records fourthMove and humanThirdMove for the last stage.
						if (humanCurrentPlayLocation == a2) {
							move = a6;
							fourthMove = move;
							humanThirdMove = a2;							
						} else if (humanCurrentPlayLocation == a3) {
							move = a8;
							fourthMove = move;
							humanThirdMove = a3;							
						} else if (humanCurrentPlayLocation == a6) {
							move = a2;
							fourthMove = move;
							humanThirdMove = a6;
						} else if (humanCurrentPlayLocation == a8) {
							int rand = (int) (Math.random() * 3);
							switch (rand) {
							case 0: 
								move = a2;
								break;
							case 1:
								move = a3;
								break;
							case 2:
								move = a6;
								break;
							}
							
							fourthMove = move;
							humanThirdMove = a8;
						}						
						
					} else if (firstMove == a0 && humanFirstMove == a4 && secondMove == a5 && humanSecondMove == a2
							&& thirdMove == a6) {
						
						// O on 0, 5 and 6: a3 completes the left column 0-3-6 unless the human
						// just took it, in which case a random reply is recorded.
						if (humanCurrentPlayLocation != a3) {
							move = a3;
						} else {
							int rand = (int) (Math.random() * 2);
							switch (rand) {
							case 0:
								move = a7;
								break;
							case 1:
								move = a8;
								break;
							}
							fourthMove = move;
							humanThirdMove = a3;
						}
						
					} else if (firstMove == a0 && humanFirstMove == a4 && secondMove == a5 && humanSecondMove == a3
							&& thirdMove == a2) {
						winRoutine(a1, a8);
						
					} else if (firstMove == a0 && humanFirstMove == a4 && secondMove == a5 && humanSecondMove == a6
							&& thirdMove == a2) {
						winRoutine(a1, a8);
						
					} else if (firstMove == a0 && humanFirstMove == a4 && secondMove == a5 && humanSecondMove == a7
							&& thirdMove == a1) {
						winMoveThirdMoveRoutine(a2, a6);
						
					} else if (firstMove == a0 && humanFirstMove == a4 && secondMove == a5 && humanSecondMove == a8
							&& thirdMove == a1) {
						winMoveThirdMoveRoutine(a2, a6);
						
					} else if (firstMove == a0 && humanFirstMove == a4 && secondMove == a5 && humanSecondMove == a8
							&& thirdMove == a2) {
						winMoveThirdMoveRoutine(a1, a7);
						
					} else if (firstMove == a0 && humanFirstMove == a4 && secondMove == a5 && humanSecondMove == a8
							&& thirdMove == a3) {
						winMoveThirdMoveRoutine(a6, a7);	
						
					} else if (firstMove == a0 && humanFirstMove == a4 && secondMove == a5 && humanSecondMove == a8
							&& thirdMove == a6) {
						
						if (humanCurrentPlayLocation != a3) {
							move = a3;
						} else {
						
							int rand = (int) (Math.random() * 2);
							switch (rand) {
							case 0:
								move = a1;
								break;
							case 1:
								move = a2;
								break;
							}
							fourthMove = move;
							humanThirdMove = a3;
						}
						
					} else if (firstMove == a0 && humanFirstMove == a4 && secondMove == a8 && humanSecondMove == a1
							&& thirdMove == a7) {
						winMoveThirdMoveRoutine(a6, a2);
						
					} else if (firstMove == a0 && humanFirstMove == a4 && secondMove == a8 && humanSecondMove == a2
							&& thirdMove == a6) {
						winRoutine(a3, a7);
						
					} else if (firstMove == a0 && humanFirstMove == a4 && secondMove == a8 && humanSecondMove == a5
							&& thirdMove == a3) {
						winMoveThirdMoveRoutine(a6, a2);
						
					} else if (firstMove == a4 && humanFirstMove == a0 && secondMove == a1 && humanSecondMove == a7
							&& thirdMove == a5) {
						winMoveThirdMoveRoutine(a3, a6);
						
					} else if (firstMove == a4 && humanFirstMove == a0 && secondMove == a1 && humanSecondMove == a7
							&& thirdMove == a6) {
						
						// O on 4, 1 and 6: a2 completes the diagonal 2-4-6 unless the human just
						// took it.
						if (humanCurrentPlayLocation != a2) {
							move = a2;
						} else {
							humanThirdMove = a2;
							int rand = (int) (Math.random() * 2);
							switch (rand) {
							case 0:
								move = a3;
								break;
							case 1:
								move = a5;
								break;
							}
							fourthMove = move;
						}
						
					} else if (firstMove == a4 && humanFirstMove == a0 && secondMove == a2 && humanSecondMove == a6
							&& thirdMove == a3) {
						
						// O on 4, 2 and 3: a5 completes the middle row 3-4-5 unless the human just
						// took it.
						if (humanCurrentPlayLocation != a5) {
							move = a5;
						} else {
							humanThirdMove = a5;
							int rand = (int) (Math.random() * 2);
							switch (rand) {
							case 0:
								move = a1;
								break;
							case 1:
								move = a7;
								break;								
							}
							fourthMove = move;
						}
						
					} else if (firstMove == a4 && humanFirstMove == a0 && secondMove == a5 && humanSecondMove == a3
							&& thirdMove == a6) {
						winMoveThirdMoveRoutine(a2, a1);
						
					} else if (firstMove == a4 && humanFirstMove == a0 && secondMove == a8 && humanSecondMove == a1
							&& thirdMove == a2) {
						winRoutine(a5, a6);
						
					} else if (firstMove == a4 && humanFirstMove == a0 && secondMove == a8 && humanSecondMove == a2
							&& thirdMove == a1) {
						
						// O on 4, 8 and 1: a7 completes the middle column 1-4-7 unless the human
						// just took it.
						if (humanCurrentPlayLocation != a7) {
							move = a7;
						} else {
							humanThirdMove = a7;
							int rand = (int) (Math.random() * 2);
							switch (rand) {
							case 0:
								move = a3;
								break;
							case 1:
								move = a5;
								break;								
							}
							fourthMove = move;
						}
						
					} else if (firstMove == a4 && humanFirstMove == a0 && secondMove == a8 && humanSecondMove == a5
							&& thirdMove == a7) {
						winRoutine(a1, a6);
					} else if (firstMove == a4 && humanFirstMove == a1 && secondMove == a0 && humanSecondMove == a8
							&& thirdMove == a6) {
						winRoutine(a2, a3);
					} else if (firstMove == a4 && humanFirstMove == a1 && secondMove == a6 && humanSecondMove == a2
							&& thirdMove == a0) {
						winRoutine(a3, a8);
					}
				} else if (fifthMove == 10) {
					
					// Last O move when O started: two cells were free before the human's fourth
					// move, so lastMove takes whichever one the human did not just fill. For
					// example, with O on 0, 5, 7 and 6 and the human on 4, 1 and 2, the free cells
					// are 3 and 8.
					if (firstMove == a0 && humanFirstMove == a4 && secondMove == a5 && humanSecondMove == a1 
							&& thirdMove == a7 && humanThirdMove == a2 && fourthMove == a6) {
						lastMove(a3, a8);
						
					} else if (firstMove == a0 && humanFirstMove == a4 && secondMove == a5 && humanSecondMove == a1 
							&& thirdMove == a7 && humanThirdMove == a3 && fourthMove == a8) {
						winRoutine(a2, a6);
						
					} else if (firstMove == a0 && humanFirstMove == a4 && secondMove == a5 && humanSecondMove == a1 
							&& thirdMove == a7 && humanThirdMove == a6 && fourthMove == a2) {
						lastMove(a3, a8);
						
					} else if (firstMove == a0 && humanFirstMove == a4 && secondMove == a5 && humanSecondMove == a1 
							&& thirdMove == a7 && humanThirdMove == a8 && fourthMove == a2) {
						lastMove(a3, a6);
						
					} else if (firstMove == a0 && humanFirstMove == a4 && secondMove == a5 && humanSecondMove == a1 
							&& thirdMove == a7 && humanThirdMove == a8 && fourthMove == a3) {
						lastMove(a2, a6);
						
					} else if (firstMove == a0 && humanFirstMove == a4 && secondMove == a5 && humanSecondMove == a1 
							&& thirdMove == a7 && humanThirdMove == a8 && fourthMove == a6) {
						lastMove(a2, a3);
						
					} else if (firstMove == a0 && humanFirstMove == a4 && secondMove == a5 && humanSecondMove == a2 
							&& thirdMove == a6 && humanThirdMove == a3 && fourthMove == a7) {
						lastMove(a1, a8);
						
					} else if (firstMove == a0 && humanFirstMove == a4 && secondMove == a5 && humanSecondMove == a2 
							&& thirdMove == a6 && humanThirdMove == a3 && fourthMove == a8) {
						lastMove(a1, a7);
						
					} else if (firstMove == a0 && humanFirstMove == a4 && secondMove == a5 && humanSecondMove == a7 
							&& thirdMove == a1 && humanThirdMove == a2 && fourthMove == a6) {
						lastMove(a8, a3);
						
					} else if (firstMove == a0 && humanFirstMove == a4 && secondMove == a5 && humanSecondMove == a8 
							&& thirdMove == a1 && humanThirdMove == a2 && fourthMove == a6) {
						lastMove(a3, a7);
						
					} else if (firstMove == a0 && humanFirstMove == a4 && secondMove == a5 && humanSecondMove == a8 
							&& thirdMove == a2 && humanThirdMove == a1 && fourthMove == a7) {
						lastMove(a3, a6);
						
					} else if (firstMove == a0 && humanFirstMove == a4 && secondMove == a5 && humanSecondMove == a8 
							&& thirdMove == a3 && humanThirdMove == a6 && fourthMove == a7) {
						lastMove(a1, a2);
						
					} else if (firstMove == a0 && humanFirstMove == a4 && secondMove == a5 && humanSecondMove == a8 
							&& thirdMove == a6 && humanThirdMove == a3 && fourthMove == a1) {
						lastMove(a2, a7);
						
					} else if (firstMove == a0 && humanFirstMove == a4 && secondMove == a5 && humanSecondMove == a8 
							&& thirdMove == a6 && humanThirdMove == a3 && fourthMove == a2) {
						lastMove(a1, a7);
						
					} else if (firstMove == a0 && humanFirstMove == a4 && secondMove == a8 && humanSecondMove == a1
							&& thirdMove == a7 && humanThirdMove == a6 && fourthMove == a2) {
						lastMove(a3, a5);
						
					} else if (firstMove == a0 && humanFirstMove == a4 && secondMove == a8 && humanSecondMove == a5
							&& thirdMove == a3 && humanThirdMove == a6 && fourthMove == a2) {
						lastMove(a1, a7);
						
					} else if (firstMove == a4 && humanFirstMove == a0 && secondMove == a1 && humanSecondMove == a7
							&& thirdMove == a5 && humanThirdMove == a3 && fourthMove == a6) {
						lastMove(a2, a8);
						
					} else if (firstMove == a4 && humanFirstMove == a0 && secondMove == a1 && humanSecondMove == a7
							&& thirdMove == a6 && humanThirdMove == a2 && fourthMove == a3) {
						lastMove(a5, a8);
						
					} else if (firstMove == a4 && humanFirstMove == a0 && secondMove == a1 && humanSecondMove == a7
							&& thirdMove == a6 && humanThirdMove == a2 && fourthMove == a5) {
						lastMove(a3, a8);
						
					} else if (firstMove == a4 && humanFirstMove == a0 && secondMove == a2 && humanSecondMove == a6
							&& thirdMove == a3 && humanThirdMove == a5 && fourthMove == a1) {
						lastMove(a7, a8);
						
					} else if (firstMove == a4 && humanFirstMove == a0 && secondMove == a2 && humanSecondMove == a6
							&& thirdMove == a3 && humanThirdMove == a5 && fourthMove == a7) {
						lastMove(a1, a8);
						
					} else if (firstMove == a4 && humanFirstMove == a0 && secondMove == a5 && humanSecondMove == a3
							&& thirdMove == a6 && humanThirdMove == a2 && fourthMove == a1) {
						lastMove(a7, a8);
						
					} else if (firstMove == a4 && humanFirstMove == a0 && secondMove == a8 && humanSecondMove == a2
							&& thirdMove == a1 && humanThirdMove == a7 && fourthMove == a3) {
						lastMove(a5, a6);
						
					} else if (firstMove == a4 && humanFirstMove == a0 && secondMove == a8 && humanSecondMove == a2
							&& thirdMove == a1 && humanThirdMove == a7 && fourthMove == a5) {
						lastMove(a3, a6);
					}
					
				}
			} else if (humanFirstMove == 10) {
				// human moves first
				if (humanCurrentPlayLocation == a0) {
					// Human-first script, first reply: corner and edge openings are mapped onto
					// canonical 0 or 1 by one plain change built from b, and O takes the centre.
					// For example, an opening on 8 runs changeTranspose2, so a0 becomes 8 and
					// humanFirstMove stores 8.
					humanFirstMove = a0;
					move = a4;
					firstMove = move;
				} else if (humanCurrentPlayLocation == a1) {
					humanFirstMove = a1;
					move = a4;
					firstMove = move;
				} else if (humanCurrentPlayLocation == a2) {
					changeFlipVertical();
					humanFirstMove = a0;
					move = a4;
					firstMove = move;
				} else if (humanCurrentPlayLocation == a3) {
					changeTranspose1();
					humanFirstMove = a1;
					move = a4;
					firstMove = move;
				} else if (humanCurrentPlayLocation == a4) {
					humanFirstMove = a4;
					// Centre opening: four equal cases each play canonical 0 after at most one
					// plain change, so O's corner is real cell 0, 6, 2 or 8 with odds of 1 in 4
					// each.
					int rand = (int) (Math.random() * 4);
					switch (rand) {
					case 0:
						move = a0;
						firstMove = move;
						break;
					case 1:
						changeFlipHorizontal();
						move = a0;
						firstMove = move;
						break;
					case 2:
						changeFlipVertical();
						move = a0;
						firstMove = move;
						break;
					case 3:
						changeTranspose2();
						move = a0;
						firstMove = move;
						break;
					}
				} else if (humanCurrentPlayLocation == a5) {
					changeTranspose2();
					humanFirstMove = a1;
					move = a4;
					firstMove = move;
				} else if (humanCurrentPlayLocation == a6) {
					changeFlipHorizontal();
					humanFirstMove = a0;
					move = a4;
					firstMove = move;
				} else if (humanCurrentPlayLocation == a7) {
					changeFlipHorizontal();
					humanFirstMove = a1;
					move = a4;
					firstMove = move;
				} else if (humanCurrentPlayLocation == a8) {
					changeTranspose2();
					humanFirstMove = a0;
					move = a4;
					firstMove = move;
				}
			} else if (humanSecondMove == 10) {
				// Second reply to a corner opening with O in the centre: replies on 3, 6 and 7 are
				// folded onto 1, 2 and 5 by changeInnerTranspose1, which keeps 0, 4 and 8 in
				// place, so humanSecondMove stores the canonical label of the human's real cell.
				if (humanFirstMove == a0 && firstMove == a4) {
					if (humanCurrentPlayLocation == a1) {
						humanSecondMove = a1;
						move = a2;
						secondMove = move;
					} else if (humanCurrentPlayLocation == a2) {
						humanSecondMove = a2;
						move = a1;
						secondMove = move;
					} else if (humanCurrentPlayLocation == a3) {
						changeInnerTranspose1();
						humanSecondMove = a1;
						move = a2;
						secondMove = move;
					} else if (humanCurrentPlayLocation == a5) {
						humanSecondMove = a5;
						int rand = (int) (Math.random() * 3);
						switch (rand) {
						case 0:
							move = a1;
							break;
						case 1:
							move = a2;
							break;
						case 2:
							move = a7;
							break;
						}
						secondMove = move;
					} else if (humanCurrentPlayLocation == a6) {
						changeInnerTranspose1();
						humanSecondMove = a2;
						move = a1;
						secondMove = move;
					} else if (humanCurrentPlayLocation == a7) {
						changeInnerTranspose1();
						humanSecondMove = a5;
						move = a2;
						int rand = (int) (Math.random() * 3);
						switch (rand) {
						case 0:
							move = a1;
							break;
						case 1:
							move = a2;
							break;
						case 2:
							move = a7;
							break;
						}
						secondMove = move;
					} else if (humanCurrentPlayLocation == a8) {
						humanSecondMove = a8;
						// Human on the opposite corner 8: cases 1 and 3 pick the real cell first
						// and then swap the mapping, so the record uses the swapped label. Traced
						// from the identity, case 1 sets move to 3, the swap makes a1 equal 3, and
						// secondMove stores 3, the same cell O plays.
						int rand = (int) (Math.random() * 4);
						switch (rand) {
						case 0:
							move = a1;
							secondMove = move;
							break;
						case 1:
							move = a3;
							changeInnerTranspose1();
							secondMove = a1;
							break;
						case 2:
							move = a5;
							secondMove = move;
							break;
						case 3:
							move = a7;
							changeInnerTranspose1();
							secondMove = a5;
							break;
						}
					}
				} else if (humanFirstMove == a1 && firstMove == a4) {
					// Edge opening with O in the centre: changeInnerFlipVertical keeps 1, 4 and 7
					// in place and swaps 0/2, 3/5 and 6/8, so the human's 2, 5 and 8 are handled
					// as 0, 3 and 6.
					if (humanCurrentPlayLocation == a0) {
						humanSecondMove = a0;
						move = a2;
						secondMove = move;
					} else if (humanCurrentPlayLocation == a2) {
						changeInnerFlipVertical();
						humanSecondMove = a0;
						move = a2;
						secondMove = move;
					} else if (humanCurrentPlayLocation == a3) {
						humanSecondMove = a3;
						int rand = (int) (Math.random() * 3);
						switch (rand) {
						case 0:
							move = a0;
							break;
						case 1:
							move = a2;
							break;
						case 2:
							move = a6;
							break;
						}
						secondMove = move;
					} else if (humanCurrentPlayLocation == a5) {
						changeInnerFlipVertical();
						humanSecondMove = a3;
						int rand = (int) (Math.random() * 3);
						switch (rand) {
						case 0:
							move = a0;
							break;
						case 1:
							move = a2;
							break;
						case 2:
							move = a6;
							break;
						}
						secondMove = move;
					} else if (humanCurrentPlayLocation == a6) {
						humanSecondMove = a6;
						int rand = (int) (Math.random() * 4);
						switch (rand) {
						case 0:
							move = a0;
							break;
						case 1:
							move = a2;
							break;
						case 2:
							move = a3;
							break;
						case 3:
							move = a5;
							break;
						}
						secondMove = move;
					} else if (humanCurrentPlayLocation == a7) {
						humanSecondMove = a7;
						int rand = (int) (Math.random() * 4);
						switch (rand) {
						case 0:
							move = a0;
							break;
						case 1:
							changeInnerFlipVertical();
							move = a0;
							break;
						case 2:
							move = a6;
							break;
						case 3:
							changeInnerFlipVertical();
							move = a6;
							break;
						}
						secondMove = move;
					} else if (humanCurrentPlayLocation == a8) {
						changeInnerFlipVertical();
						humanSecondMove = a6;
						int rand = (int) (Math.random() * 4);
						switch (rand) {
						case 0:
							move = a0;
							break;
						case 1:
							move = a2;
							break;
						case 2:
							move = a3;
							break;
						case 3:
							move = a5;
							break;
						}
						secondMove = move;
					}
				} else if (humanFirstMove == a4 && firstMove == a0) {
					// Centre opening with O on corner 0: as in the AI-first tables, replies on 3,
					// 6 and 7 fold onto 1, 2 and 5; a human 8 gets corner a2 either directly or on
					// the transposed board, which from the identity is real cell 6.
					if (humanCurrentPlayLocation == a1) {
						humanSecondMove = a1;
						move = a7;
						secondMove = move;
					} else if (humanCurrentPlayLocation == a2) {
						humanSecondMove = a2;
						move = a6;
						secondMove = move;
					} else if (humanCurrentPlayLocation == a3) {
						changeInnerTranspose1();
						humanSecondMove = a1;
						move = a7;
						secondMove = move;
					} else if (humanCurrentPlayLocation == a5) {
						humanSecondMove = a5;
						move = a3;
						secondMove = move;
					} else if (humanCurrentPlayLocation == a6) {
						changeInnerTranspose1();
						humanSecondMove = a2;
						move = a6;
						secondMove = move;
					} else if (humanCurrentPlayLocation == a7) {
						changeInnerTranspose1();
						humanSecondMove = a5;
						move = a3;
						secondMove = move;
					} else if (humanCurrentPlayLocation == a8) {
						humanSecondMove = a8;
						int rand = (int) (Math.random() * 2);
						switch (rand) {
						case 0:
							move = a2;
							break;
						case 1:
							changeInnerTranspose1();
							move = a2;
							break;
						}
						secondMove = move;
					}
				}
			} else if (humanThirdMove == 10) {
				// Third reply: the key adds the human's second cell and O's second cell. With the
				// human on 0 and 1 and O on 4 and 2, a6 completes 2-4-6 for O; if the human took 6
				// instead, winMoveHumanRoutine plays a3, which blocks the left column 0-3-6, and
				// records the turn.
				if (humanFirstMove == a0 && firstMove == a4 && humanSecondMove == a1 && secondMove == a2) {
					winMoveHumanRoutine(a6, a3);
				} else if (humanFirstMove == a0 && firstMove == a4 && humanSecondMove == a2 && secondMove == a1) {
					// O on 4 and 1: a7 completes 1-4-7; if the human took 7, the fallback is a
					// random pick of a3 or a5.
					winTwoMoveHumanRoutine(a7, a3, a5);
				} else if (humanFirstMove == a0 && firstMove == a4 && humanSecondMove == a5 && secondMove == a1) {
					winMoveHumanRoutine(a7, a6);
				} else if (humanFirstMove == a0 && firstMove == a4 && humanSecondMove == a5 && secondMove == a2) {
					winMoveHumanRoutine(a6, a3);
				} else if (humanFirstMove == a0 && firstMove == a4 && humanSecondMove == a5 && secondMove == a7) {
					winMoveHumanRoutine(a1, a2);
				} else if (humanFirstMove == a0 && firstMove == a4 && humanSecondMove == a8 && secondMove == a1) {
					winMoveHumanRoutine(a7, a6);
				} else if (humanFirstMove == a0 && firstMove == a4 && humanSecondMove == a8 && secondMove == a5) {
					winMoveHumanRoutine(a3, a6);
				} else if (humanFirstMove == a1 && firstMove == a4 && humanSecondMove == a0 && secondMove == a2) {
					winMoveHumanRoutine(a6, a3);
				} else if (humanFirstMove == a1 && firstMove == a4 && humanSecondMove == a3 && secondMove == a0) {
					winTwoMoveHumanRoutine(a8, a2, a6);
				} else if (humanFirstMove == a1 && firstMove == a4 && humanSecondMove == a3 && secondMove == a2) {
					winMoveHumanRoutine(a6, a0);
				} else if (humanFirstMove == a1 && firstMove == a4 && humanSecondMove == a3 && secondMove == a6) {
					winMoveHumanRoutine(a2, a0);
				} else if (humanFirstMove == a1 && firstMove == a4 && humanSecondMove == a6 && secondMove == a0) {
					winMoveHumanRoutine(a8, a7);
				} else if (humanFirstMove == a1 && firstMove == a4 && humanSecondMove == a6 && secondMove == a2) {
					// Human on 1 and 6, O on 4 and 2: the five free cells 0, 3, 5, 7 and 8 each
					// get an answer, a human 5 getting a random one of 0 and 8.
					if (humanCurrentPlayLocation == a0) {
						humanThirdMove = a0;
						move = a3;
						thirdMove = move;
					} else if (humanCurrentPlayLocation == a3) {
						humanThirdMove = a3;
						move = a0;
						thirdMove = move;
					} else if (humanCurrentPlayLocation == a5) {
						humanThirdMove = a5;
						int rand = (int) (Math.random() * 2);
						switch (rand) {
						case 0:
							move = a0;
							break;
						case 1:
							move = a8;
							break;
						}
						thirdMove = move;
					} else if (humanCurrentPlayLocation == a7) {
						humanThirdMove = a7;
						move = a8;
						thirdMove = move;
					} else if (humanCurrentPlayLocation == a8) {
						humanThirdMove = a8;
						move = a7;
						thirdMove = move;
					}
				} else if (humanFirstMove == a1 && firstMove == a4 && humanSecondMove == a6 && secondMove == a3) {
					winMoveHumanRoutine(a5, a8);
				} else if (humanFirstMove == a1 && firstMove == a4 && humanSecondMove == a6 && secondMove == a5) {
					winMoveHumanRoutine(a3, a0);
				} else if (humanFirstMove == a1 && firstMove == a4 && humanSecondMove == a7 && secondMove == a0) {
					winMoveHumanRoutine(a8, a6);
				} else if (humanFirstMove == a1 && firstMove == a4 && humanSecondMove == a7 && secondMove == a6) {
					winMoveHumanRoutine(a2, a0);
				} else if (humanFirstMove == a4 && firstMove == a0 && humanSecondMove == a1 && secondMove == a7) {
					// Human on 4 and 1, O on 0 and 7: the free cells 2, 3, 5, 6 and 8 each get an
					// answer, a human 8 getting a random one of 3 and 6.
					if (humanCurrentPlayLocation == a2) {
						humanThirdMove = a2;
						move = a6;
						thirdMove = move;
					} else if (humanCurrentPlayLocation == a3) {
						humanThirdMove = a3;
						move = a5;
						thirdMove = move;
					} else if (humanCurrentPlayLocation == a5) {
						humanThirdMove = a5;
						move = a3;
						thirdMove = move;
					} else if (humanCurrentPlayLocation == a6) {
						humanThirdMove = a6;
						move = a2;
						thirdMove = move;
					} else if (humanCurrentPlayLocation == a8) {
						humanThirdMove = a8;
						int rand = (int) (Math.random() * 2);
						switch (rand) {
						case 0:
							move = a3;
							break;
						case 1:
							move = a6;
							break;
						}
						thirdMove = move;
					}
				} else if (humanFirstMove == a4 && firstMove == a0 && humanSecondMove == a2 && secondMove == a6) {
					winMoveHumanRoutine(a3, a5);
				} else if (humanFirstMove == a4 && firstMove == a0 && humanSecondMove == a5 && secondMove == a3) {
					winMoveHumanRoutine(a6, a2);
				} else if (humanFirstMove == a4 && firstMove == a0 && humanSecondMove == a8 && secondMove == a2) {
					winMoveHumanRoutine(a1, a7);
				}
			} else if (humanFourthMove == 10) {
				// Fourth reply: three cells were free before the human's fourth move. With the
				// human on 0, 1 and 6 and O on 4, 2 and 3, the free cells are 5, 7 and 8:
				// lastMoveHuman takes 5, which completes 3-4-5, unless the human just took it, and
				// otherwise picks 7 or 8 at random.
				if (humanFirstMove == a0 && firstMove == a4 && humanSecondMove == a1 && secondMove == a2
						&& humanThirdMove == a6 && thirdMove == a3) {
					lastMoveHuman(a5, a7, a8);
				} else if (humanFirstMove == a0 && firstMove == a4 && humanSecondMove == a2 && secondMove == a1
						&& humanThirdMove == a7 && thirdMove == a3) {
					lastMoveHuman(a5, a8);
				} else if (humanFirstMove == a0 && firstMove == a4 && humanSecondMove == a2 && secondMove == a1
						&& humanThirdMove == a7 && thirdMove == a5) {
					lastMoveHuman(a3, a6);
				} else if (humanFirstMove == a0 && firstMove == a4 && humanSecondMove == a5 && secondMove == a1
						&& humanThirdMove == a7 && thirdMove == a6) {
					lastMoveHuman(a2, a8);
				} else if (humanFirstMove == a0 && firstMove == a4 && humanSecondMove == a5 && secondMove == a2
						&& humanThirdMove == a6 && thirdMove == a3) {
					// A human a7 or a8 threatens a6-a7-a8 and is blocked; after a1 the computer picks
					// at random between the two cells left.
					if (humanCurrentPlayLocation == a1) {
						lastMoveHumanDraw(a7, a8);
					} else if (humanCurrentPlayLocation == a7) {
						move = a8;
					} else if (humanCurrentPlayLocation == a8) {
						move = a7;
					}
				} else if (humanFirstMove == a0 && firstMove == a4 && humanSecondMove == a5 && secondMove == a7
						&& humanThirdMove == a1 && thirdMove == a2) {
					lastMoveHuman(a6, a3);
				} else if (humanFirstMove == a0 && firstMove == a4 && humanSecondMove == a8 && secondMove == a1
						&& humanThirdMove == a7 && thirdMove == a6) {
					lastMoveHuman(a2, a5);
				} else if (humanFirstMove == a0 && firstMove == a4 && humanSecondMove == a8 && secondMove == a5
						&& humanThirdMove == a3 && thirdMove == a6) {
					lastMoveHuman(a2, a1);
				} else if (humanFirstMove == a1 && firstMove == a4 && humanSecondMove == a0 && secondMove == a2
						&& humanThirdMove == a6 && thirdMove == a3) {
					lastMoveHuman(a5, a7, a8);
				} else if (humanFirstMove == a1 && firstMove == a4 && humanSecondMove == a3 && secondMove == a0
						&& humanThirdMove == a8 && thirdMove == a2) {
					lastMoveHuman(a6, a7);
				} else if (humanFirstMove == a1 && firstMove == a4 && humanSecondMove == a3 && secondMove == a0
						&& humanThirdMove == a8 && thirdMove == a6) {
					lastMoveHuman(a2, a5);
				} else if (humanFirstMove == a1 && firstMove == a4 && humanSecondMove == a3 && secondMove == a2
						&& humanThirdMove == a6 && thirdMove == a0) {
					lastMoveHuman(a8, a7);
				} else if (humanFirstMove == a1 && firstMove == a4 && humanSecondMove == a3 && secondMove == a6
						&& humanThirdMove == a2 && thirdMove == a0) {
					lastMoveHuman(a8, a5);
				} else if (humanFirstMove == a1 && firstMove == a4 && humanSecondMove == a6 && secondMove == a0
						&& humanThirdMove == a8 && thirdMove == a7) {
					// Free cells were 2, 3 and 5: a human 2 or 5 is answered by the other of that
					// pair, and a human 3 leaves 2 and 5, taken at random.
					if (humanCurrentPlayLocation == a2) {
						move = a5;
					} else if (humanCurrentPlayLocation == a3) {
						lastMoveHumanDraw(a2, a5);
					} else if (humanCurrentPlayLocation == a5) {
						move = a2;
					}
				} else if (humanFirstMove == a1 && firstMove == a4 && humanSecondMove == a6 && secondMove == a2
						&& humanThirdMove == a0 && thirdMove == a3) {
					lastMoveHuman(a5, a7, a8);
				} else if (humanFirstMove == a1 && firstMove == a4 && humanSecondMove == a6 && secondMove == a2
						&& humanThirdMove == a3 && thirdMove == a0) {
					lastMoveHuman(a8, a7);
				} else if (humanFirstMove == a1 && firstMove == a4 && humanSecondMove == a6 && secondMove == a2
						&& humanThirdMove == a5 && thirdMove == a0) {
					lastMoveHuman(a8, a7);
				} else if (humanFirstMove == a1 && firstMove == a4 && humanSecondMove == a6 && secondMove == a2
						&& humanThirdMove == a5 && thirdMove == a8) {
					lastMoveHuman(a0, a3);
				} else if (humanFirstMove == a1 && firstMove == a4 && humanSecondMove == a6 && secondMove == a2
						&& humanThirdMove == a7 && thirdMove == a8) {
					// O on 4, 2 and 8 has two wins, 0 (0-4-8) and 5 (2-5-8), so winRoutine takes
					// whichever one the human left, or either at random if the human played 3.
					winRoutine(a0, a5);
				} else if (humanFirstMove == a1 && firstMove == a4 && humanSecondMove == a6 && secondMove == a2
						&& humanThirdMove == a8 && thirdMove == a7) {
					if (humanCurrentPlayLocation == a0) {
						move = a3;
					} else if (humanCurrentPlayLocation == a3) {
						move = a0;
					} else if (humanCurrentPlayLocation == a5) {
						lastMoveHumanDraw(a0, a3);
					}
				} else if (humanFirstMove == a1 && firstMove == a4 && humanSecondMove == a6 && secondMove == a3
						&& humanThirdMove == a5 && thirdMove == a8) {
					lastMoveHuman(a0, a2);
				} else if (humanFirstMove == a1 && firstMove == a4 && humanSecondMove == a6 && secondMove == a5
						&& humanThirdMove == a3 && thirdMove == a0) {
					lastMoveHuman(a8, a7);
				} else if (humanFirstMove == a1 && firstMove == a4 && humanSecondMove == a7 && secondMove == a0
						&& humanThirdMove == a8 && thirdMove == a6) {
					winRoutine(a2, a3);
				} else if (humanFirstMove == a1 && firstMove == a4 && humanSecondMove == a7 && secondMove == a6
						&& humanThirdMove == a2 && thirdMove == a0) {
					winRoutine(a3, a8);
				} else if (humanFirstMove == a4 && firstMove == a0 && humanSecondMove == a1 && secondMove == a7
						&& humanThirdMove == a2 && thirdMove == a6) {
					winRoutine(a3, a8);
				} else if (humanFirstMove == a4 && firstMove == a0 && humanSecondMove == a1 && secondMove == a7
						&& humanThirdMove == a3 && thirdMove == a5) {
					if (humanCurrentPlayLocation == a2) {
						move = a6;
					} else if (humanCurrentPlayLocation == a6) {
						move = a2;
					} else if (humanCurrentPlayLocation == a8) {
						lastMoveHumanDraw(a2, a6);
					}
				} else if (humanFirstMove == a4 && firstMove == a0 && humanSecondMove == a1 && secondMove == a7
						&& humanThirdMove == a5 && thirdMove == a3) {
					lastMoveHuman(a6, a2);
				} else if (humanFirstMove == a4 && firstMove == a0 && humanSecondMove == a1 && secondMove == a7
						&& humanThirdMove == a6 && thirdMove == a2) {
					if (humanCurrentPlayLocation == a3) {
						move = a5;
					} else if (humanCurrentPlayLocation == a5) {
						move = a3;
					} else if (humanCurrentPlayLocation == a8) {
						lastMoveHumanDraw(a3, a5);
					}
				} else if (humanFirstMove == a4 && firstMove == a0 && humanSecondMove == a1 && secondMove == a7
						&& humanThirdMove == a8 && thirdMove == a3) {
					lastMoveHuman(a6, a2);
				} else if (humanFirstMove == a4 && firstMove == a0 && humanSecondMove == a1 && secondMove == a7
						&& humanThirdMove == a8 && thirdMove == a6) {
					lastMoveHuman(a3, a5);
				} else if (humanFirstMove == a4 && firstMove == a0 && humanSecondMove == a2 && secondMove == a6
						&& humanThirdMove == a3 && thirdMove == a5) {
					if (humanCurrentPlayLocation == a1) {
						move = a7;
					} else if (humanCurrentPlayLocation == a7) {
						move = a1;
					} else if (humanCurrentPlayLocation == a8) {
						lastMoveHumanDraw(a1, a7);
					}
				} else if (humanFirstMove == a4 && firstMove == a0 && humanSecondMove == a5 && secondMove == a3
						&& humanThirdMove == a6 && thirdMove == a2) {
					lastMoveHuman(a1, a7);
				} else if (humanFirstMove == a4 && firstMove == a0 && humanSecondMove == a8 && secondMove == a2
						&& humanThirdMove == a1 && thirdMove == a7) {
					if (humanCurrentPlayLocation == a3) {
						move = a5;
					} else if (humanCurrentPlayLocation == a5) {
						move = a3;
					} else if (humanCurrentPlayLocation == a6) {
						lastMoveHumanDraw(a3, a5);
					}
				}
			}
			// The hard branch places O at move and returns the same cell; the easy branch below
			// does its own placing.
			setMove(PLAYER_TWO, move);
			return move;
			
		}
		else {  // computer AI is easy
			
		// Take a winning move if one exists
		for (int i = 0; i < getBoardSize(); i++) {

			// Easy branch, first pass: each free cell in turn gets an O and checkForWinner is
			// asked for code 3; the cell's old char is put back when it does not win. A winning
			// probe leaves the O in place, and checkForWinner has already run clearMove and
			// MainActivity.winnerLocation for that line.
			if (mBoard[i] != PLAYER_ONE && mBoard[i] != PLAYER_TWO) {
				char curr = mBoard[i]; // Save the current number
				mBoard[i] = PLAYER_TWO;
				if (checkForWinner() == 3) {
					setMove(PLAYER_TWO, i);
					return i;
				} else
					mBoard[i] = curr;
			}
		}

		// Otherwise block a winning move of player X
		for (int i = 0; i < getBoardSize(); i++) {

			// The second pass does the same with an X and code 2, so the first cell where X would
			// complete a line receives the O instead; setMove overwrites the probe X.
			if (mBoard[i] != PLAYER_ONE && mBoard[i] != PLAYER_TWO) {
				char curr = mBoard[i]; // Save the current number
				mBoard[i] = PLAYER_ONE;
				if (checkForWinner() == 2) {
					setMove(PLAYER_TWO, i);
					return i;
				} else
					mBoard[i] = curr;
			}

		}

		// Otherwise pick a random free cell
		do {
			// Precondition: at least one free cell, or this loop never ends. nextInt(9) gives 0 to
			// 8 and is drawn again until the cell holds neither X nor O.
			move = mRand.nextInt(getBoardSize()); // gets a random value
		} while (mBoard[move] == PLAYER_ONE || mBoard[move] == PLAYER_TWO); // end do...while
		setMove(PLAYER_TWO, move);

		return move;
		} // end
	} // end getComputerMove()

	/**
	 * Check if board contains three of either X or O if so, one wins!
	 * 
	 * @return int 0 = game goes on, 1 = draw, 2 = player X won, 3 = player O won
	 */

	public int checkForWinner() {
		// Rows and columns are checked X before O, then X diagonals before O diagonals, and the
		// first line found returns. On any win the method also resets the move records through
		// clearMove and reports the three cells to MainActivity.winnerLocation, so each call has
		// effects beyond its return value.
		int winCheck;
		// Check for a win on horizontal

		for (winCheck = 0; winCheck <= 6; winCheck += 3) {
			// winCheck takes 0, 3 and 6, the first cells of the rows, and checks winCheck,
			// winCheck + 1 and winCheck + 2.
			if (mBoard[winCheck] == PLAYER_ONE
					&& mBoard[winCheck + 1] == PLAYER_ONE
					&& mBoard[winCheck + 2] == PLAYER_ONE) {
				clearMove();
				MainActivity.winnerLocation(winCheck, winCheck + 1,
						winCheck + 2);
				return 2; // X wins

			} else if (mBoard[winCheck] == PLAYER_TWO
					&& mBoard[winCheck + 1] == PLAYER_TWO
					&& mBoard[winCheck + 2] == PLAYER_TWO) {
				clearMove();
				MainActivity.winnerLocation(winCheck, winCheck + 1,
						winCheck + 2);
				return 3; // O wins

			}
		} // end for horizontal check

		// Check for a win on vertical

		for (winCheck = 0; winCheck <= 2; winCheck++) {
			// winCheck takes 0, 1 and 2, the top cells of the columns, and checks winCheck,
			// winCheck + 3 and winCheck + 6.
			if (mBoard[winCheck] == PLAYER_ONE
					&& mBoard[winCheck + 3] == PLAYER_ONE
					&& mBoard[winCheck + 6] == PLAYER_ONE) {
				clearMove();
				MainActivity.winnerLocation(winCheck, winCheck + 3,
						winCheck + 6);
				return 2; // X wins

			} else if (mBoard[winCheck] == PLAYER_TWO
					&& mBoard[winCheck + 3] == PLAYER_TWO
					&& mBoard[winCheck + 6] == PLAYER_TWO) {
				clearMove();
				MainActivity.winnerLocation(winCheck, winCheck + 3,
						winCheck + 6);
				return 3; // O wins

			}
		} // end for vertical check

		// Check for a win on the diagonals

		if (mBoard[0] == PLAYER_ONE && mBoard[4] == PLAYER_ONE
				&& mBoard[8] == PLAYER_ONE) {
			clearMove();
			MainActivity.winnerLocation(0, 4, 8);
			return 2; // X wins

		} else if (mBoard[2] == PLAYER_ONE && mBoard[4] == PLAYER_ONE
				&& mBoard[6] == PLAYER_ONE) {
			clearMove();
			MainActivity.winnerLocation(2, 4, 6);
			return 2; // X wins
		} else if (mBoard[0] == PLAYER_TWO && mBoard[4] == PLAYER_TWO
				&& mBoard[8] == PLAYER_TWO) {
			clearMove();
			MainActivity.winnerLocation(0, 4, 8);
			return 3; // O wins

		} else if (mBoard[2] == PLAYER_TWO && mBoard[4] == PLAYER_TWO
				&& mBoard[6] == PLAYER_TWO) {
			clearMove();
			MainActivity.winnerLocation(2, 4, 6);
			return 3; // O wins
		}

		// Check for a blank space left, otherwise as a default it is a draw
		for (winCheck = 0; winCheck < getBoardSize(); winCheck++) {
			// Only a board with no line reaches here: any cell holding neither X nor O means play
			// goes on (0); otherwise all nine cells are filled and the game is a draw (1).
			if (mBoard[winCheck] != PLAYER_ONE
					&& mBoard[winCheck] != PLAYER_TWO)
				return 0;
		}
		return 1;

	} // end checkForWinner()

	/**
	 * Puts every move record back to 10 so both hard scripts restart at their first stage; the
	 * mapping in a0 to a8 and b0 to b8 is left as it is and needs clearChange.
	 */
	public void clearMove() {

		firstMove = 10;
		secondMove = 10;
		thirdMove = 10;
		fourthMove = 10;
		fifthMove = 10;
		humanFirstMove = 10;
		humanSecondMove = 10;
		humanThirdMove = 10;
		humanFourthMove = 10;
	}

	// Transpose the saved mapping along the main diagonal
	public void changeTranspose1() {
		// Builds a from b across the main diagonal: 1/3, 2/6 and 5/7 swap while 0, 4 and 8 stay.
		// It does not save a first, so any change made since b was last saved is replaced, not
		// added to.
		a0 = b0;
		a1 = b3;
		a2 = b6;
		a3 = b1;
		a4 = b4;
		a5 = b7;
		a6 = b2;
		a7 = b5;
		a8 = b8;
	}

	// Save the current mapping, then transpose it along the main diagonal
	public void changeInnerTranspose1() {
		
		// Copying a into b first makes the transpose apply on top of the current mapping; traced
		// from the identity, a1 becomes 3 and a3 becomes 1.
		b0 = a0;
		b1 = a1;
		b2 = a2;
		b3 = a3;
		b4 = a4;
		b5 = a5;
		b6 = a6;
		b7 = a7;
		b8 = a8;
		
		// Every value read here comes from b, so overwriting a in this order never reads an entry
		// already changed.
		a0 = b0;
		a1 = b3;
		a2 = b6;
		a3 = b1;
		a4 = b4;
		a5 = b7;
		a6 = b2;
		a7 = b5;
		a8 = b8;
	}

	// Transpose the saved mapping along the anti-diagonal
	public void changeTranspose2() {
		// Anti-diagonal flip: cells 2, 4 and 6 stay while 0/8, 1/5 and 3/7 swap; from the
		// identity, a0 becomes 8.
		a0 = b8;
		a1 = b5;
		a2 = b2;
		a3 = b7;
		a4 = b4;
		a5 = b1;
		a6 = b6;
		a7 = b3;
		a8 = b0;
	}
	
	// Mirror the saved mapping left to right
	public void changeFlipVertical() {
		// Left-right mirror: the middle column 1, 4, 7 stays and 0/2, 3/5 and 6/8 swap.
		a0 = b2;
		a1 = b1;
		a2 = b0;
		a3 = b5;
		a4 = b4;
		a5 = b3;
		a6 = b8;
		a7 = b7;
		a8 = b6;
	}
	
	// Save the current mapping, then mirror it left to right
	public void changeInnerFlipVertical() {
		
		// Saving a into b first makes the mirror apply on top of the current mapping, as
		// changeInnerTranspose1 does for the diagonal.
		b0 = a0;
		b1 = a1;
		b2 = a2;
		b3 = a3;
		b4 = a4;
		b5 = a5;
		b6 = a6;
		b7 = a7;
		b8 = a8;
		
		a0 = b2;
		a1 = b1;
		a2 = b0;
		a3 = b5;
		a4 = b4;
		a5 = b3;
		a6 = b8;
		a7 = b7;
		a8 = b6;
	}
	
	// Mirror the saved mapping top to bottom
	public void changeFlipHorizontal() {
		// Top-bottom mirror: the middle row 3, 4, 5 stays and 0/6, 1/7 and 2/8 swap.
		a0 = b6;
		a1 = b7;
		a2 = b8;
		a3 = b3;
		a4 = b4;
		a5 = b5;
		a6 = b0;
		a7 = b1;
		a8 = b2;
	}

	/**
	 * Restores both a and b to the identity. clearMove does not do this, so the hard script starts
	 * from an unchanged mapping only after both calls.
	 */
	public static void clearChange() {
		a0 = 0;
		a1 = 1;
		a2 = 2;
		a3 = 3;
		a4 = 4;
		a5 = 5;
		a6 = 6;
		a7 = 7;
		a8 = 8;
		b0 = 0;
		b1 = 1;
		b2 = 2;
		b3 = 3;
		b4 = 4;
		b5 = 5;
		b6 = 6;
		b7 = 7;
		b8 = 8;
	}

	/**
	 * For positions where O has two winning cells, hMove1 and hMove2: if the human blocked
	 * neither, one is taken at random; otherwise O takes the one the human left. No turn is
	 * recorded.
	 */
	public void winRoutine(int hMove1, int hMove2) {
		if (humanCurrentPlayLocation != hMove1 && humanCurrentPlayLocation != hMove2) {
			int rand = (int) (Math.random() * 2);
			if (rand == 0) {
				move = hMove1;
			} else {
				move = hMove2;
			}
			
		} else if (humanCurrentPlayLocation == hMove1) {
			move = hMove2;
			
		} else {
			move = hMove1;
		}
	}
	
	/**
	 * Takes move1 unless the human just filled it, else move2; for example, with 5 and 6 the only
	 * free cells before the human's move, a human 5 gives 6.
	 */
	public void lastMove(int move1, int move2) {
		if (humanCurrentPlayLocation == move1) {
			move = move2;
		} else {
			move = move1;
		}
	}
	
	/**
	 * Takes move1 unless the human just took it, else move2. For example, with the human on 0, 2
	 * and 7 and O on 4, 1 and 3, a5 completes 3-4-5; if the human took 5, a8 blocks 2-5-8.
	 */
	public void lastMoveHuman(int move1, int move2) {
		if (humanCurrentPlayLocation != move1) {
			move = move1;
		} else {
			move = move2;
		}
	}
	
	/**
	 * move1 if still free; otherwise a random pick between move2 and move3, the two cells left
	 * once the human has taken move1.
	 */
	public void lastMoveHuman(int move1, int move2, int move3) {
		if (humanCurrentPlayLocation != move1) {
			move = move1;
		} else {
			int rand = (int) (Math.random() * 2);
			switch (rand) {
			case 0:
				move = move2;
				break;
			case 1:
				move = move3;
				break;
			}
		}
	}
	
	public void lastMoveHumanDraw(int move1, int move2) {
		
			// Picks either cell at random without checking humanCurrentPlayLocation; each call
			// site reaches it only after the human took the third of three free cells, leaving
			// both of these open.
			int rand = (int) (Math.random() * 2);
			switch (rand) {
			case 0: 
				move = move1;
				break;
			case 1:
				move = move2;
				break;
			}

	}
	
	/**
	 * AI-first third stage: move1 is played when still free and is not recorded; if the human took
	 * move1, move2 is played and both cells are recorded so the fourth stage can match the
	 * position.
	 */
	public void winMoveRoutine(int move1, int move2) {
		if (humanCurrentPlayLocation != move1) {
			move = move1;
		} else {
			move = move2;
			thirdMove = move;
			humanSecondMove = move1;
		}
	}
	
	/**
	 * Same rule as winMoveRoutine one stage later, filling fourthMove and humanThirdMove when the
	 * fallback is used.
	 */
	public void winMoveThirdMoveRoutine(int move1, int move2) {
		if (humanCurrentPlayLocation != move1) {
			move = move1;
		} else {
			move = move2;
			fourthMove = move;
			humanThirdMove = move1;
		}
	}
	
	/**
	 * Human-first third reply: takes move1 if free; otherwise plays move2 and records O's third
	 * cell and the human's third cell for the next stage.
	 */
	public void winMoveHumanRoutine(int move1, int move2) {
		if (humanCurrentPlayLocation != move1) {
			move = move1;
		} else {
			move = move2;
			thirdMove = move;
			humanThirdMove = move1;
		}
	}
	
	public void winTwoMoveHumanRoutine(int move1, int move2, int move3) {
		// As winMoveHumanRoutine, but the fallback is a random pick of move2 or move3, recorded
		// the same way.
		if (humanCurrentPlayLocation != move1) {
			move = move1;
		} else {
			int rand = (int) (Math.random() * 2);
			switch (rand) {
			case 0:
				move = move2;
				break;
			case 1:
				move = move3;
				break;
			}
			thirdMove = move;
			humanThirdMove = move1;
		}
	}

}

/*
 * Drives the real MainActivity under Robolectric: it taps cell buttons, advances the main looper
 * so delayed computer moves run, and reads texts, drawables and the "MyPrefs" preferences. Each
 * test launches a new activity after freshProcess resets the static game-type fields and opens the
 * preference file, which the activity reads at launch and writes when scores, mode, difficulty or
 * layout change. To reach a finished game, tapWithoutBlocking leaves O's threats open, and
 * loseGame repeats it until the Android-win message shows.
 */
package com.torverel.tictactoe;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.drawable.GradientDrawable;
import android.os.Looper;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.TextView;
import java.lang.reflect.Field;
import java.time.Duration;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** One test for each thing the screen does, each starting the real MainActivity. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /**
     * Button ids in board order, so index i matches the cell indices in GameTest.LINES.
     */
    private static final int[] CELLS = {R.id.one, R.id.two, R.id.three, R.id.four, R.id.five,
            R.id.six, R.id.seven, R.id.eight, R.id.nine};
    /** The human's preferred cells when losing on purpose. */
    private static final int[] ORDER = {0, 8, 1, 2, 3, 4, 5, 6, 7};

    private SharedPreferences prefs;

    /** The app's statics outlive an activity, as in one process; each test starts a new one. */
    @Before
    public void freshProcess() throws Exception {
        // The preferences come from the same file name the activity uses, so values seeded here
        // are what it reads at launch.
        prefs = RuntimeEnvironment.getApplication().getSharedPreferences("MyPrefs", Context.MODE_PRIVATE);
        MainActivity.mGameType = false;
        Field previous = MainActivity.class.getDeclaredField("mPreviousGameType");
        // mPreviousGameType is private, so reflection is needed to reset it; false is one-player
        // mode, matching rb1P being checked at launch.
        previous.setAccessible(true);
        previous.setBoolean(null, false);
    }

    private static MainActivity launch() {
        // setup() takes the activity through create, start, resume and visible, so the launch-time
        // preference reads are done when it returns.
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    private static Button cell(Activity activity, int i) {
        return activity.findViewById(CELLS[i]);
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
    }

    private static void idle(long millis) {
        // Runs main-looper tasks due within the given milliseconds; without it, delayed computer
        // moves and highlights stay queued.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    private static int count(Activity activity, String mark) {
        int n = 0;
        for (int i = 0; i < 9; i++) {
            if (cell(activity, i).getText().toString().equals(mark)) n++;
        }
        return n;
    }

    /** One human move that leaves every line O threatens open, so Normal play ends in O's win. */
    private static void tapWithoutBlocking(Activity activity) {
        // Marks each empty cell that would complete two Os in a line. A line holding an X has
        // either no empty cell or fewer than two Os, so it never counts.
        boolean[] threat = new boolean[9];
        for (int[] line : GameTest.LINES) {
            int o = 0;
            int free = -1;
            for (int i : line) {
                String mark = cell(activity, i).getText().toString();
                if (mark.equals("O")) o++;
                if (mark.isEmpty()) free = i;
            }
            if (o == 2 && free >= 0) threat[free] = true;
        }
        // Pass 0 takes the first empty, non-threat cell in ORDER, and pass 1 takes any empty cell
        // when every free cell is a threat. On a full board nothing is clicked.
        for (int pass = 0; pass < 2; pass++) {
            for (int i : ORDER) {
                if (cell(activity, i).getText().length() == 0 && (pass == 1 || !threat[i])) {
                    cell(activity, i).performClick();
                    return;
                }
            }
        }
    }

    private static void loseGame(Activity activity) {
        String lost = activity.getString(R.string.result_android_wins);
        // A human gets at most five turns on nine cells, which bounds the loop; the assert after
        // it fails if O never won.
        for (int turn = 0; turn < 5 && !text(activity, R.id.information).equals(lost); turn++) {
            tapWithoutBlocking(activity);
        }
        assertEquals(lost, text(activity, R.id.information));
    }

    private static int createdFrom(Button button) {
        // Resource id the background drawable was created from, as recorded by Robolectric's
        // shadow; it shows which cell drawable the activity set.
        return shadowOf(button.getBackground()).getCreatedFromResId();
    }

    @Test
    public void launchFromManifestShowsStartScreen() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // Resolves the launcher activity from the manifest instead of naming MainActivity, so the
        // manifest entry is tested too.
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        Class<? extends Activity> launcher = Class.forName(intent.getComponent().getClassName())
                .asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(launcher, intent).setup().get();

        for (int i = 0; i < 9; i++) {
            assertEquals("", cell(activity, i).getText().toString());
            assertTrue(cell(activity, i).isEnabled());
        }
        // Start state: the human moves first, scores are zero, difficulty is Normal, the mode is
        // one-player and the first label reads Human.
        assertEquals(activity.getString(R.string.first_human), text(activity, R.id.information));
        assertEquals("0", text(activity, R.id.humanCount));
        assertEquals("0", text(activity, R.id.tiesCount));
        assertEquals("0", text(activity, R.id.androidCount));
        assertEquals("Normal", text(activity, R.id.bDifficulty));
        assertTrue(((RadioButton) activity.findViewById(R.id.rb1P)).isChecked());
        assertEquals("Human: ", text(activity, R.id.player_one));
    }

    @Test
    public void launchRestoresSavedScoresDifficultyAndMode() {
        // The values are written before launch, so the displayed scores and difficulty can only
        // come from the activity reading them during setup.
        prefs.edit().putInt("p1WinKey", 3).putInt("tieKey", 1).putInt("p2WinKey", 2)
                .putBoolean("difficultyKey", true).commit();
        MainActivity activity = launch();
        assertEquals("3", text(activity, R.id.humanCount));
        assertEquals("1", text(activity, R.id.tiesCount));
        assertEquals("2", text(activity, R.id.androidCount));
        assertEquals("Insane", text(activity, R.id.bDifficulty));

        // difficultyKey is still true; only modeKey is added, and the next launch picks two-player
        // mode and its labels.
        prefs.edit().putBoolean("modeKey", true).commit();
        activity = launch();
        assertTrue(((RadioButton) activity.findViewById(R.id.rb2P)).isChecked());
        assertEquals("Player One: ", text(activity, R.id.player_one));
    }

    @Test
    public void onePlayerNormalGameEndsAndHighlightsTheLine() {
        MainActivity activity = launch();
        // No idle is needed because the Normal computer's reply is already on the board after the
        // human tap.
        tapWithoutBlocking(activity);
        assertEquals(1, count(activity, "X"));
        assertEquals(1, count(activity, "O"));
        assertEquals(activity.getString(R.string.turn_human), text(activity, R.id.information));

        loseGame(activity);
        assertEquals("1", text(activity, R.id.androidCount));
        assertEquals("0", text(activity, R.id.humanCount));
        // The defaults 0 and -1 show that the loss is written to p2WinKey and that p1WinKey is
        // stored as 0, not merely absent.
        assertEquals(1, prefs.getInt("p2WinKey", 0));
        assertEquals(0, prefs.getInt("p1WinKey", -1));
        for (int i = 0; i < 9; i++) {
            assertFalse(cell(activity, i).isEnabled());
        }

        // The winning line is recoloured only after a delay, so the looper is advanced before
        // counting cells drawn from button3, each a white O.
        idle(1000);
        int highlighted = 0;
        for (int i = 0; i < 9; i++) {
            if (createdFrom(cell(activity, i)) == R.drawable.button3) {
                highlighted++;
                assertEquals("O", cell(activity, i).getText().toString());
                assertEquals(Color.WHITE, cell(activity, i).getCurrentTextColor());
            }
        }
        assertEquals(3, highlighted);
    }

    @Test
    public void computerStartsTheNextGame() {
        MainActivity activity = launch();
        // After a game the human opened, New Game gives the computer the first move, and the
        // button stays disabled until that move lands within 150 ms.
        click(activity, R.id.new_game_activity);
        assertEquals(activity.getString(R.string.turn_computer), text(activity, R.id.information));
        assertFalse(activity.findViewById(R.id.new_game_activity).isEnabled());
        assertEquals(0, count(activity, "O"));

        idle(150);
        assertEquals(1, count(activity, "O"));
        assertEquals(activity.getString(R.string.turn_human), text(activity, R.id.information));
        assertTrue(activity.findViewById(R.id.new_game_activity).isEnabled());

        // A second New Game returns the opening to the human, so the starting player alternates.
        click(activity, R.id.new_game_activity);
        assertEquals(activity.getString(R.string.first_human), text(activity, R.id.information));
    }

    @Test
    public void difficultyTogglesInOnePlayerModeOnly() {
        MainActivity activity = launch();
        // In one-player mode the toggle flips to Insane, shows a toast, saves difficultyKey and
        // leaves the computer to move first.
        click(activity, R.id.bDifficulty);
        assertEquals("Insane", text(activity, R.id.bDifficulty));
        assertEquals("Try not to lose!", ShadowToast.getTextOfLatestToast());
        assertTrue(prefs.getBoolean("difficultyKey", false));
        assertEquals(activity.getString(R.string.turn_computer), text(activity, R.id.information));

        // The scripted opening is a corner or the centre, and a corner is always met in the centre.
        idle(150);
        // Concatenates the indices of the marked cells, so a centre opening gives "4", which must
        // occur in "02468".
        String opening = "";
        for (int i = 0; i < 9; i++) opening += cell(activity, i).getText().length() > 0 ? i : "";
        assertTrue("02468".contains(opening));
        click(activity, R.id.new_game_activity);
        // New Game hands the opening to the human, and the Insane reply in the centre is already
        // placed without idling.
        cell(activity, 0).performClick();
        assertEquals("O", cell(activity, 4).getText().toString());

        click(activity, R.id.bDifficulty);
        assertEquals("Normal", text(activity, R.id.bDifficulty));
        assertFalse(prefs.getBoolean("difficultyKey", true));

        // In two-player mode the button does nothing: the label and the saved false both stay.
        click(activity, R.id.rb2P);
        click(activity, R.id.bDifficulty);
        assertEquals("Normal", text(activity, R.id.bDifficulty));
        assertFalse(prefs.getBoolean("difficultyKey", true));
    }

    @Test
    public void twoPlayersAlternateOnOneDevice() {
        // A stored score lets the test check that switching mode clears both the display and the
        // saved key.
        prefs.edit().putInt("p1WinKey", 4).commit();
        MainActivity activity = launch();
        click(activity, R.id.rb2P);
        assertTrue(MainActivity.mGameType);
        assertEquals("0", text(activity, R.id.humanCount));
        assertFalse(prefs.contains("p1WinKey"));
        assertEquals("Player One: ", text(activity, R.id.player_one));
        assertEquals("Player Two: ", text(activity, R.id.player_two));
        // Player Two moves first and plays O; the message then hands the turn to Player One, who
        // plays X.
        assertEquals(activity.getString(R.string.turn_player_two), text(activity, R.id.information));

        cell(activity, 3).performClick();
        assertEquals("O", cell(activity, 3).getText().toString());
        assertEquals(activity.getString(R.string.turn_player_one), text(activity, R.id.information));
        // The moves alternate X, O, X, O, X, so X takes 0, 1 and 2 and wins the top row while O
        // holds 3, 4 and 7.
        for (int i : new int[] {0, 4, 1, 7, 2}) {
            cell(activity, i).performClick();
        }
        assertEquals("OXO", text(activity, CELLS[4]) + text(activity, CELLS[1]) + text(activity, CELLS[7]));
        assertEquals(activity.getString(R.string.result_1p_wins), text(activity, R.id.information));
        assertEquals("1", text(activity, R.id.humanCount));
        assertEquals(1, prefs.getInt("p1WinKey", 0));

        // Going back to one player restores the Human and Android labels and clears the scores
        // again, so the X win just recorded reads 0.
        click(activity, R.id.rb1P);
        assertFalse(MainActivity.mGameType);
        assertEquals("Human: ", text(activity, R.id.player_one));
        assertEquals("Android: ", text(activity, R.id.player_two));
        assertEquals("0", text(activity, R.id.humanCount));
    }

    @Test
    public void newGameClearsTheBoard() {
        MainActivity activity = launch();
        cell(activity, 4).performClick();
        click(activity, R.id.new_game_activity);
        // Both marks are gone; the computer's opening in the next game is delayed, so the board is
        // still empty when counted without idling.
        assertEquals(0, count(activity, "X") + count(activity, "O"));
    }

    @Test
    public void clearScoreRemovesOnlyTheScores() {
        // Non-score keys are seeded too, so the test can show that Clear Score removes only the
        // three score keys.
        prefs.edit().putInt("p1WinKey", 3).putInt("tieKey", 1).putInt("p2WinKey", 2)
                .putBoolean("difficultyKey", true).putBoolean("layoutKey", false).commit();
        MainActivity activity = launch();
        click(activity, R.id.clearScore);
        assertEquals("0", text(activity, R.id.humanCount));
        assertEquals("0", text(activity, R.id.tiesCount));
        assertEquals("0", text(activity, R.id.androidCount));
        assertFalse(prefs.contains("p1WinKey") || prefs.contains("tieKey") || prefs.contains("p2WinKey"));
        assertTrue(prefs.getBoolean("difficultyKey", false));
        assertFalse(prefs.getBoolean("layoutKey", true));
        // With a default of true, this passes only if modeKey is stored as false.
        assertFalse(prefs.getBoolean("modeKey", true));
    }

    @Test
    public void layoutSwitchesToTheRadialCells() {
        MainActivity activity = launch();
        tapWithoutBlocking(activity);
        // The default layout draws X in plain green.
        assertEquals(Color.GREEN, cell(activity, 0).getCurrentTextColor());
        click(activity, R.id.bLayout);

        Point size = new Point();
        activity.getWindowManager().getDefaultDisplay().getSize(size);
        for (int i = 0; i < 9; i++) {
            GradientDrawable background = (GradientDrawable) cell(activity, i).getBackground();
            assertEquals(R.drawable.button2, createdFrom(cell(activity, i)));
            assertEquals(GradientDrawable.RADIAL_GRADIENT, background.getGradientType());
            // The radius is nine twentieths of the display width with integer division; for
            // example, a 480-pixel width gives 216.
            assertEquals(size.x * 9 / 20, background.getGradientRadius(), 0.01);
        }
        // Switching layout mid-game keeps the marks but recolours X dark green, and the radial
        // layout is saved as layoutKey false.
        assertEquals("X", cell(activity, 0).getText().toString());
        assertEquals(Color.parseColor("#006400"), cell(activity, 0).getCurrentTextColor());
        assertFalse(prefs.getBoolean("layoutKey", true));

        loseGame(activity);
        // Switching back after a finished game clears the board, restores the button drawable and
        // saves layoutKey true.
        click(activity, R.id.bLayout);
        assertEquals(0, count(activity, "X") + count(activity, "O"));
        assertEquals(R.drawable.button, createdFrom(cell(activity, 0)));
        assertTrue(prefs.getBoolean("layoutKey", false));
    }

    @Test
    public void relaunchShowsSavedScoresModeDifficultyAndLayout() throws Exception {
        // The loss, the layout switch and the difficulty toggle on the first activity must each be
        // saved for the later launches.
        MainActivity first = launch();
        loseGame(first);
        click(first, R.id.bLayout);
        click(first, R.id.bDifficulty);

        MainActivity second = launch();
        // The second launch reads only the preferences, and the layout switch after the game left
        // the saved score intact.
        assertEquals("1", text(second, R.id.androidCount));
        assertEquals("Insane", text(second, R.id.bDifficulty));
        assertTrue(((RadioButton) second.findViewById(R.id.rb1P)).isChecked());
        assertEquals(R.drawable.button2, createdFrom(cell(second, 0)));

        click(second, R.id.rb2P);
        // Resetting the statics before the third launch shows that two-player mode comes back from
        // modeKey in the preferences, not from the static the rb2P click set.
        freshProcess();
        MainActivity third = launch();
        assertTrue(((RadioButton) third.findViewById(R.id.rb2P)).isChecked());
        assertEquals("Insane", text(third, R.id.bDifficulty));
        assertEquals(R.drawable.button2, createdFrom(cell(third, 0)));
    }
}

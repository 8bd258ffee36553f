package com.torverel.tictactoe;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.TextView;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** One test for each job of the app, each starting the real MainActivity. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    private static final int[] CELLS = {R.id.one, R.id.two, R.id.three, R.id.four, R.id.five,
            R.id.six, R.id.seven, R.id.eight, R.id.nine};

    private static Button cell(Activity activity, int i) {
        return activity.findViewById(CELLS[i]);
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void launchFromManifestShowsStartScreen() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        Class<? extends Activity> launcher = Class.forName(intent.getComponent().getClassName())
                .asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(launcher, intent).setup().get();

        for (int i = 0; i < 9; i++) {
            assertEquals("", cell(activity, i).getText().toString());
            assertTrue(cell(activity, i).isEnabled());
        }
        assertEquals(activity.getString(R.string.first_human), text(activity, R.id.information));
        assertEquals("0", text(activity, R.id.humanCount));
        assertEquals("0", text(activity, R.id.tiesCount));
        assertEquals("0", text(activity, R.id.androidCount));
        assertEquals("Normal", text(activity, R.id.bDifficulty));
        assertTrue(((RadioButton) activity.findViewById(R.id.rb1P)).isChecked());
        assertEquals("Human: ", text(activity, R.id.player_one));
    }
}

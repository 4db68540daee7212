package com.evlelor.maths.games.free.toddler.learning.counting.addition.arithmetic.subtraction.game.math.math;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import androidx.appcompat.app.AlertDialog;

import com.evlelor.maths.games.free.toddler.learning.counting.addition.arithmetic.subtraction.game.math.R;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/** The clock and ears of the game tests: frames follow the clock, and the sounds asked for are noted. */
public final class GameSteps {
    public static final List<ShadowMediaPlayer> players = new ArrayList<>();

    /** Call first in a test's setup. */
    public static void start() {
        ShadowChoreographer.setPaused(true);
        ShadowChoreographer.setFrameDelay(Duration.ofMillis(50));
        players.clear();
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(shadow));
    }

    /** One frame a step, so that view animations, which gain a frame delay a frame, keep to the clock. */
    public static void idle(long ms) {
        for (long t = 0; t < ms; t += 50) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
    }

    /** The raw sounds played since the last call, in order. */
    public static List<Integer> sounds() {
        List<Integer> ids = new ArrayList<>();
        for (ShadowMediaPlayer p : players) {
            ids.add(p.getSourceResId());
        }
        players.clear();
        return ids;
    }

    /** The spoken number n, n_0 to n_9. */
    public static int number(int n) {
        Context context = RuntimeEnvironment.getApplication();
        return context.getResources().getIdentifier("n_" + n, "raw", context.getPackageName());
    }

    /** As the shop does once the full version is bought. */
    public static void buy() {
        Context context = RuntimeEnvironment.getApplication();
        context.getSharedPreferences(context.getString(R.string.BrainApp), Context.MODE_PRIVATE).edit().putInt("BUY", 1).commit();
    }

    public static AlertDialog shownDialog() {
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        return dialog;
    }

    public static void click(AlertDialog dialog, int id) {
        dialog.findViewById(id).performClick();
        idle(100);
        assertFalse(dialog.isShowing());
    }
}

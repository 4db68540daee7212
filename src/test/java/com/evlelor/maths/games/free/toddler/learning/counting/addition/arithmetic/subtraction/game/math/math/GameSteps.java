/*
 * Static helpers shared by the game screens' tests. start pauses the Choreographer so frames come
 * only as the main looper clock moves in 50 ms steps. listen records every ShadowMediaPlayer
 * created, so sounds can return the raw ids played. The rest drive the end of a game, from the
 * balloons to the result dialog and its buttons. players is static and shared across tests, so
 * start or listen must run before each screen opens to drop earlier sounds.
 */
package com.evlelor.maths.games.free.toddler.learning.counting.addition.arithmetic.subtraction.game.math.math;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.os.Looper;
import android.view.View;

import androidx.activity.AppState;
import androidx.appcompat.app.AlertDialog;

import com.evlelor.maths.games.free.toddler.learning.counting.addition.arithmetic.subtraction.game.math.R;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import balloon.BalloonAnimationView;

/** The clock and ears of the game tests: frames follow the clock, and the sounds asked for are noted. */
public final class GameSteps {
    /**
     * Filled by the create listener set in listen, and emptied by listen and by each sounds call.
     */
    static final List<ShadowMediaPlayer> players = new ArrayList<>();

    /** Call before a screen opens. */
    public static void start() {
        // While paused, a frame runs only when the looper clock passes the frame delay, so
        // animations advance only through idle.
        ShadowChoreographer.setPaused(true);
        // Matches idle's 50 ms step, so each step yields one frame.
        ShadowChoreographer.setFrameDelay(Duration.ofMillis(50));
        listen();
    }

    /** From now on, the sounds asked for are noted for sounds(). */
    public static void listen() {
        players.clear();
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(shadow));
    }

    /** One frame a step, so that view animations, which gain a frame delay a frame, keep to the clock. */
    public static void idle(long ms) {
        // Rounds up to whole 50 ms steps, so idle(120) advances 150 ms in three steps and idle(0)
        // does nothing.
        for (long t = 0; t < ms; t += 50) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
    }

    /** The raw sounds played since the last call, in order. */
    public static List<Integer> sounds() {
        List<Integer> ids = new ArrayList<>();
        for (ShadowMediaPlayer p : players) {
            // One id per player created, in creation order.
            ids.add(p.getSourceResId());
        }
        players.clear();
        return ids;
    }

    /** The spoken number n, n_0 to n_9. */
    public static int number(int n) {
        Context context = RuntimeEnvironment.getApplication();
        // getIdentifier returns 0 if no such raw resource exists.
        return context.getResources().getIdentifier("n_" + n, "raw", context.getPackageName());
    }

    /** As the shop does once the full version is bought. */
    public static void buy() {
        Context context = RuntimeEnvironment.getApplication();
        // commit writes synchronously, so a screen opened right after sees BUY as 1.
        context.getSharedPreferences(context.getString(R.string.BrainApp), Context.MODE_PRIVATE).edit().putInt("BUY", 1).commit();
    }

    /** The result dialog, once the balloons are up and gone. */
    public static AlertDialog resultDialog(View balloonContainer) {
        assertEquals(View.VISIBLE, balloonContainer.getVisibility());
        // 3500 ms must cover the whole balloon run, after which the container is GONE and the
        // dialog showing.
        idle(3500);
        assertEquals(View.GONE, balloonContainer.getVisibility());
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        return dialog;
    }

    /** Presses a button of the dialog; the dialog closes and the screen leaves. */
    public static void press(AlertDialog dialog, int id, Activity activity) {
        // Cleared first so only this press can set it, which replayAndClose checks after Close.
        AppState.backFromGame = false;
        dialog.findViewById(id).performClick();
        // Lets the dismissal and the finish queued by the click run.
        idle(100);
        assertFalse(dialog.isShowing());
        assertTrue(activity.isFinishing());
    }

    /** On the balloons' end, Replay starts the first screen again and Close takes the second one home. */
    public static void replayAndClose(Activity first, BalloonAnimationView firstBalloons, Activity second,
            BalloonAnimationView secondBalloons) {
        // The end listener is called directly, so the dialog shows without waiting for the
        // animation.
        firstBalloons.endListener.onAction();
        press((AlertDialog) ShadowDialog.getLatestDialog(), R.id.replayButton, first);
        // Replay starts the same activity class again.
        assertEquals(first.getClass().getName(), shadowOf(first).getNextStartedActivity().getComponent().getClassName());
        secondBalloons.endListener.onAction();
        press((AlertDialog) ShadowDialog.getLatestDialog(), R.id.closeButton, second);
        assertTrue(AppState.backFromGame);
        // Close only finishes and starts nothing.
        assertNull(shadowOf(second).getNextStartedActivity());
    }

    /** Next, after the whole game, leaves for the screen of the given name. */
    public static void nextOpens(AlertDialog dialog, Activity activity, String screen) {
        press(dialog, R.id.nextButton, activity);
        // Only the end of the class name is compared, so screen can be a simple name or a package
        // suffix.
        assertTrue(shadowOf(activity).getNextStartedActivity().getComponent().getClassName().endsWith(screen));
    }
}

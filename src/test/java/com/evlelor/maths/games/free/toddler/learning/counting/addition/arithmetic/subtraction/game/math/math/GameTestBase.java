/*
 * Base for game screen tests: before each test it pauses the Choreographer so frames follow the
 * main looper clock in 16 ms steps. Its helpers advance that clock, deliver a drag and drop, and
 * find and press the result dialog.
 */
package com.evlelor.maths.games.free.toddler.learning.counting.addition.arithmetic.subtraction.game.math.math;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.DragEvent;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import org.junit.Before;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;

/** The clock, drags and result dialog of the game screens' tests. */
public abstract class GameTestBase {
    @Before
    public void framesFollowTheClock() {
        ShadowChoreographer.setPaused(true);
        ShadowChoreographer.setFrameDelay(Duration.ofMillis(16));
    }

    /** Frame by frame: a view animation moves on by one frame delay each frame. */
    protected static void idle(long ms) {
        // Rounds up to 16 ms steps, so idle(100) runs seven steps, 112 ms in all.
        for (long t = 0; t < ms; t += 16) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
        }
    }

    /** The drag's start, drop and end on the target, carrying the dragged view. */
    protected static void drag(View dragged, View target) {
        for (int action : new int[] {DragEvent.ACTION_DRAG_STARTED, DragEvent.ACTION_DROP, DragEvent.ACTION_DRAG_ENDED}) {
            // DragEvent has no public constructor, so its fields are set by reflection; mAction
            // and mLocalState must match the field names of the platform Robolectric runs.
            DragEvent event = ReflectionHelpers.callConstructor(DragEvent.class);
            ReflectionHelpers.setField(event, "mAction", action);
            ReflectionHelpers.setField(event, "mLocalState", dragged);
            // All three events go only to the target, whose getLocalState returns dragged.
            target.dispatchDragEvent(event);
        }
    }

    /**
     * Takes the latest dialog shown anywhere, so call it right after the result appears.
     */
    protected static AlertDialog resultDialog() {
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        return dialog;
    }

    protected static void click(AlertDialog dialog, int id) {
        dialog.findViewById(id).performClick();
        idle(100);
        assertFalse(dialog.isShowing());
    }
}

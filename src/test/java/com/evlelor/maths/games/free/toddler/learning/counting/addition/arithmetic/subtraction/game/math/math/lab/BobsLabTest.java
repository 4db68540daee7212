/*
 * Robolectric tests play the plus and minus labs, which share LabAdditionBinding. A round shows
 * digit1, an operation, digit2 and a "?" answer. The answer flask slot3 is tagged with the result,
 * and four option flasks slot4–slot7 carry candidate numbers. Dragging the option whose tag
 * matches fills the answer, raises correctCount, and after the bench clears and Bob's jar fills, a
 * new round comes. Five right rounds bring the dino, the balloons and then the result dialog. The
 * moves are view animations paced by frames, so the clock runs frame by frame and idleUntil steps
 * it until a view state holds.
 */
package com.evlelor.maths.games.free.toddler.learning.counting.addition.arithmetic.subtraction.game.math.math.lab;

import static com.evlelor.maths.games.free.toddler.learning.counting.addition.arithmetic.subtraction.game.math.math.GameSteps.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.DragEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.activity.AppState;
import androidx.appcompat.app.AlertDialog;

import com.evlelor.maths.games.free.toddler.learning.counting.addition.arithmetic.subtraction.game.math.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.function.BooleanSupplier;

import app.databinding.LabAdditionBinding;

@RunWith(RobolectricTestRunner.class)
public class BobsLabTest {
    @Before
    public void framesFollowTheClock() {
        // Paused frames are posted on the main looper every 16 ms of its clock, so advancing the
        // clock also runs the view animations; otherwise the slides would not follow idleFor.
        ShadowChoreographer.setPaused(true);
        ShadowChoreographer.setFrameDelay(Duration.ofMillis(16));
    }

    /** Runs the clock until the condition holds; the slides are view animations, paced by frames. */
    private static void idleUntil(BooleanSupplier condition) {
        // The condition is checked before each 50 ms step, so a condition that already holds
        // returns at once. After 60000 ms of clock (1200 steps) the test fails instead of looping
        // forever.
        for (int t = 0; !condition.getAsBoolean(); t += 50) {
            assertTrue(t < 60000);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
    }

    /** The round's flasks are in and take drags. */
    private static boolean roundReady(LabAdditionBinding b) {
        // Both must hold: the answer is still "?" and the last option flask has its touch
        // listener, which is taken as the sign that the options take drags.
        return "?".contentEquals(b.answer.getText()) && shadowOf(b.slot7).getOnTouchListener() != null;
    }

    /** The screen, once its flasks have come in and Bob has shown the hand hint. */
    private static <T extends Activity> T open(Class<T> type) {
        T activity = Robolectric.buildActivity(type).setup().get();
        // Only these two activity types are expected; any other type fails the cast.
        LabAdditionBinding b = activity instanceof LabAddActivity ? ((LabAddActivity) activity).binding : ((LabSubActivity) activity).binding;
        idleUntil(() -> roundReady(b));
        return activity;
    }

    private static List<View> options(LabAdditionBinding b) {
        return Arrays.asList(b.slot4, b.slot5, b.slot6, b.slot7);
    }

    private static View option(LabAdditionBinding b, boolean right) {
        for (View c : options(b)) {
            // Tags are compared with equals against the answer flask's tag; right gives the first
            // matching option, and wrong gives the first option that does not match.
            if (c.getTag().equals(b.slot3.getTag()) == right) {
                return c;
            }
        }
        throw new AssertionError();
    }

    /** A finger on the flask, then the drag's start, drop and end on the answer flask. */
    private static void drag(View flask, View answer) {
        flask.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
        for (int action : new int[] {DragEvent.ACTION_DRAG_STARTED, DragEvent.ACTION_DROP, DragEvent.ACTION_DRAG_ENDED}) {
            DragEvent event = ReflectionHelpers.callConstructor(DragEvent.class);
            ReflectionHelpers.setField(event, "mAction", action);
            ReflectionHelpers.setField(event, "mLocalState", flask);
            // No clock time passes here; callers idle or wait as each case needs.
            answer.dispatchDragEvent(event);
        }
    }

    private static void assertRound(LabAdditionBinding b, int answer) {
        assertEquals("?", b.answer.getText().toString());
        assertEquals(answer, b.slot3.getTag());
        HashSet<Object> numbers = new HashSet<>();
        for (View c : options(b)) {
            assertEquals(View.VISIBLE, c.getVisibility());
            numbers.add(c.getTag());
            // Child 3 of each flask holds its number as text.
            assertEquals(c.getTag().toString(), ((TextView) ((android.view.ViewGroup) c).getChildAt(3)).getText().toString());
            assertTrue((Integer) c.getTag() >= 0 && (Integer) c.getTag() <= 9);
        }
        // The four options are distinct and one of them is the answer.
        assertEquals(4, numbers.size());
        assertTrue(numbers.contains(answer));
        assertEquals(View.VISIBLE, b.upperLay.getVisibility());
    }

    private static AlertDialog playToResultDialog(LabAdditionBinding b) {
        // Rounds 1 to 4 wait for the round to stop being ready and then to be ready again, so the
        // second wait cannot pass on the round just answered. The fifth drop is handled after the
        // loop.
        for (int round = 1; round < 5; round++) {
            drag(option(b, true), b.slot3);
            idleUntil(() -> !roundReady(b));
            idleUntil(() -> roundReady(b));
        }
        drag(option(b, true), b.slot3);
        idleUntil(() -> b.dinoLottie.getVisibility() == View.VISIBLE);
        idleUntil(() -> b.balloonContainer.getVisibility() == View.VISIBLE);
        // The ending runs in this order: the dino shows, then the balloons, then the dialog
        // appears and the balloons are gone; here the dialog does not exist yet.
        assertEquals(null, ShadowDialog.getLatestDialog());
        idleUntil(() -> ShadowDialog.getLatestDialog() != null);
        assertEquals(View.GONE, b.balloonContainer.getVisibility());
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        return dialog;
    }

    private static void click(AlertDialog dialog, int id) {
        dialog.findViewById(id).performClick();
        // 100 ms is enough for the click to close the dialog.
        idle(100);
        assertFalse(dialog.isShowing());
    }

    private static int number(TextView view) {
        return Integer.parseInt(view.getText().toString());
    }

    @Test
    public void minusLabOpensWithADifferenceOfFlasks() {
        LabAdditionBinding b = open(LabSubActivity.class).binding;
        int first = number(b.digit1);
        int second = number(b.digit2);
        assertEquals("-", b.operation.getText().toString());
        // In the minus lab 1 ≤ second ≤ first ≤ 5, so the difference is never negative; 5 - 2 asks
        // for 3.
        assertTrue(second >= 1 && first >= second && first <= 5);
        assertRound(b, first - second);
        assertEquals(View.VISIBLE, b.handBtn.getVisibility());
    }

    @Test
    public void plusLabOpensWithASumOfFlasks() {
        LabAdditionBinding b = open(LabAddActivity.class).binding;
        int first = number(b.digit1);
        int second = number(b.digit2);
        assertEquals("+", b.operation.getText().toString());
        // In the plus lab both numbers lie between 1 and 5.
        assertTrue(first >= 1 && first <= 5 && second >= 1 && second <= 5);
        assertRound(b, first + second);
    }

    @Test
    public void rightFlaskFillsTheAnswerThenTheNextRoundComes() {
        LabAddActivity activity = open(LabAddActivity.class);
        LabAdditionBinding b = activity.binding;
        View right = option(b, true);
        String sum = right.getTag().toString();
        drag(right, b.slot3);
        assertEquals(sum, b.answer.getText().toString());
        assertEquals(View.INVISIBLE, right.getVisibility());
        // The hand hint hides after the first drop.
        assertEquals(View.INVISIBLE, b.handBtn.getVisibility());
        assertEquals(1, activity.correctCount);
        // The bench clears and Bob's jar takes a first fill.
        idleUntil(() -> b.upperLay.getVisibility() == View.INVISIBLE);
        assertEquals(View.VISIBLE, b.completeLay.getVisibility());
        idleUntil(() -> b.flaskColor.getDrawable() != null);
        idleUntil(() -> roundReady(b));
        assertEquals(View.GONE, b.completeLay.getVisibility());
        assertRound(b, number(b.digit1) + number(b.digit2));
        // The new round's flasks take drags again.
        drag(option(b, true), b.slot3);
        assertEquals(2, activity.correctCount);
    }

    @Test
    public void wrongFlaskComesBackAndTheRoundStays() {
        LabSubActivity activity = open(LabSubActivity.class);
        LabAdditionBinding b = activity.binding;
        String question = b.digit1.getText() + " - " + b.digit2.getText();
        View wrong = option(b, false);
        drag(wrong, b.slot3);
        // 12000 ms gives the wrong flask time to slide back and fade in fully.
        idle(12000);
        assertEquals(View.VISIBLE, wrong.getVisibility());
        assertEquals(1f, wrong.getAlpha(), 0f);
        assertEquals("?", b.answer.getText().toString());
        assertEquals(0, activity.correctCount);
        assertEquals(question, b.digit1.getText() + " - " + b.digit2.getText());
        // The same round still takes a right drop afterwards.
        drag(option(b, true), b.slot3);
        assertEquals(1, activity.correctCount);
    }

    @Test
    public void plusLabEndsWithTheDinoBalloonsAndDialogWhoseNextOpensTheMinusLab() {
        LabAddActivity activity = open(LabAddActivity.class);
        click(playToResultDialog(activity.binding), R.id.nextButton);
        assertTrue(activity.isFinishing());
        assertEquals(LabSubActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void minusLabResultDialogNextOpensMatchThree() {
        LabSubActivity activity = open(LabSubActivity.class);
        click(playToResultDialog(activity.binding), R.id.nextButton);
        assertTrue(activity.isFinishing());
        assertTrue(shadowOf(activity).getNextStartedActivity().getComponent().getClassName().endsWith(".math.match3.Match3Activity"));
    }

    @Test
    public void resultDialogReplayStartsTheLabAgain() {
        LabSubActivity activity = open(LabSubActivity.class);
        LabAdditionBinding b = activity.binding;
        click(playToResultDialog(b), R.id.replayButton);
        // Replay restarts the lab in the same activity: the count goes back to 0 and the activity
        // does not finish.
        assertEquals(0, activity.correctCount);
        assertFalse(activity.isFinishing());
        idleUntil(() -> roundReady(b));
        assertRound(b, number(b.digit1) - number(b.digit2));
        drag(option(b, true), b.slot3);
        assertEquals(1, activity.correctCount);
    }

    @Test
    public void resultDialogCloseGoesBackHome() {
        LabAddActivity activity = open(LabAddActivity.class);
        // backFromGame is static, so it is cleared first; the check then proves that the close set
        // it.
        AppState.backFromGame = false;
        click(playToResultDialog(activity.binding), R.id.closeButton);
        assertTrue(activity.isFinishing());
        assertTrue(AppState.backFromGame);
        assertEquals(null, shadowOf(activity).getNextStartedActivity());
    }
}

/*
 * Checks the addition and subtraction question sheets, which share the ActivityQsetBinding layout:
 * six rows of the form number, sign, number with an answer slot tagged with the right result, and
 * six option tiles below them. Answers are given by faking a drag: a touch on a tile, then drag
 * events built by reflection and sent to the slot. Only one row asks at a time, and a right drop
 * fills it and passes the question to the next row after a short wait. Once every row is answered,
 * balloons rise and fall and a result dialog appears whose buttons decide the next screen. Frames
 * are tied to the clock, so the idle waits decide when delayed steps run.
 */
package com.evlelor.maths.games.free.toddler.learning.counting.addition.arithmetic.subtraction.game.math.math.questionset;

import static com.evlelor.maths.games.free.toddler.learning.counting.addition.arithmetic.subtraction.game.math.math.GameSteps.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.view.DragEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.evlelor.maths.games.free.toddler.learning.counting.addition.arithmetic.subtraction.game.math.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.util.HashSet;
import java.util.List;

import databinding.ActivityQsetBinding;

@RunWith(RobolectricTestRunner.class)
public class QuestionSetTest {
    @Before
    public void framesFollowTheClock() {
        // Pausing the choreographer makes frames run only as the clock moves, one every 16 ms, so
        // delayed steps happen during idle calls and not straight away.
        ShadowChoreographer.setPaused(true);
        ShadowChoreographer.setFrameDelay(Duration.ofMillis(16));
    }

    private static AdditionQsetActivity addition() {
        AdditionQsetActivity activity = Robolectric.buildActivity(AdditionQsetActivity.class).setup().get();
        // The 1100 ms wait after setup lets the sheet's delayed opening steps run before the rows
        // and tiles are read.
        idle(1100);
        return activity;
    }

    private static SubtractionQsetActivity subtraction() {
        SubtractionQsetActivity activity = Robolectric.buildActivity(SubtractionQsetActivity.class).setup().get();
        idle(1100);
        return activity;
    }

    private static View tile(ActivityQsetBinding b, TextView slot, boolean right) {
        // With right true this returns the first tile whose text equals the slot's answer tag, and
        // with right false the first tile whose text differs. The tag is compared through toString
        // because the rows' tests below show it holds a number. AssertionError is thrown when no
        // tile fits.
        for (int i = 0; i < b.optionsLayout.getChildCount(); i++) {
            TextView tile = (TextView) b.optionsLayout.getChildAt(i);
            if (tile.getText().toString().equals(slot.getTag().toString()) == right) {
                return tile;
            }
        }
        throw new AssertionError();
    }

    /** A finger on the tile, then the drag's start, drop and end on the answer slot. */
    private static void drag(View tile, View slot) {
        // A down event on the tile comes first, as a finger would, before any drag event reaches
        // the slot.
        tile.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
        for (int action : new int[] {DragEvent.ACTION_DRAG_STARTED, DragEvent.ACTION_DROP, DragEvent.ACTION_DRAG_ENDED}) {
            // DragEvent has no public constructor, so each event is built by reflection with its
            // action and local state set. The slot then receives started, drop and ended in the
            // order of a real drag, with the tile as the dragged view.
            DragEvent event = ReflectionHelpers.callConstructor(DragEvent.class);
            ReflectionHelpers.setField(event, "mAction", action);
            ReflectionHelpers.setField(event, "mLocalState", tile);
            slot.dispatchDragEvent(event);
        }
    }

    private static int number(LinearLayout row, int child) {
        return Integer.parseInt(((TextView) row.getChildAt(child)).getText().toString());
    }

    /** Six different rows; only the first asks, and the six tiles hold its answer once. */
    private static void assertSheet(ActivityQsetBinding b, List<LinearLayout> rows, List<TextView> slots, String op) {
        // Each row becomes a string such as "3+4", so six entries in the set means no equation
        // repeats.
        HashSet<String> equations = new HashSet<>();
        for (LinearLayout row : rows) {
            assertEquals(op, ((TextView) row.getChildAt(1)).getText().toString());
            equations.add(number(row, 0) + op + number(row, 2));
        }
        assertEquals(6, equations.size());
        // Only the first slot asks with "?" and takes drops; the second is disabled and the last
        // is still blank.
        assertEquals("?", slots.get(0).getText().toString());
        assertTrue(slots.get(0).isEnabled());
        assertFalse(slots.get(1).isEnabled());
        assertEquals("", slots.get(5).getText().toString());
        HashSet<String> tiles = new HashSet<>();
        for (int i = 0; i < 6; i++) {
            TextView tile = (TextView) b.optionsLayout.getChildAt(i);
            assertEquals(View.VISIBLE, tile.getVisibility());
            tiles.add(tile.getText().toString());
        }
        // Six distinct tile texts, one of them the first slot's answer, means the right answer is
        // offered exactly once.
        assertEquals(6, tiles.size());
        assertTrue(tiles.contains(slots.get(0).getTag().toString()));
        assertEquals(View.VISIBLE, b.handHint.getVisibility());
    }

    private static AlertDialog playToResultDialog(ActivityQsetBinding b, List<TextView> slots) {
        // Slots are answered in order with their right tiles, and each 1100 ms wait lets the next
        // row become ready.
        for (TextView slot : slots) {
            drag(tile(b, slot, true), slot);
            idle(1100);
        }
        assertEquals(View.VISIBLE, b.balloonContainer.getVisibility());
        idle(4000);
        assertEquals(View.GONE, b.balloonContainer.getVisibility());
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        return dialog;
    }

    private static void click(AlertDialog dialog, int id) {
        dialog.findViewById(id).performClick();
        // The 100 ms wait lets the dismissal run before the dialog is checked.
        idle(100);
        assertFalse(dialog.isShowing());
    }

    private static String nextScreen(Activity activity) {
        assertTrue(activity.isFinishing());
        return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void additionSheetOpensWithSixSumsUpToNine() {
        AdditionQsetActivity activity = addition();
        assertSheet(activity.binding, activity.listLinearLay, activity.listTvAns, "+");
        for (int i = 0; i < 6; i++) {
            LinearLayout row = activity.listLinearLay.get(i);
            int sum = number(row, 0) + number(row, 2);
            // Both numbers are at least 2 and the sum at most 9, so 2 + 7 fits while 1 + 3 or 5 +
            // 6 would not. The slot's tag must hold that sum.
            assertTrue(number(row, 0) >= 2 && number(row, 2) >= 2 && sum <= 9);
            assertEquals(sum, activity.listTvAns.get(i).getTag());
        }
    }

    @Test
    public void subtractionSheetOpensWithSixDifferences() {
        SubtractionQsetActivity activity = subtraction();
        assertSheet(activity.binding, activity.linearLayouts, activity.answerViews, "-");
        for (int i = 0; i < 6; i++) {
            LinearLayout row = activity.linearLayouts.get(i);
            int first = number(row, 0);
            int second = number(row, 2);
            // The second number is at least 1 and smaller than the first, and the two add up to at
            // most 9, so 5 - 4 fits (5 + 4 = 9) while 6 - 4 would not (6 + 4 = 10). Every answer
            // is therefore at least 1.
            assertTrue(second >= 1 && second < first && first + second <= 9);
            assertEquals(first - second, activity.answerViews.get(i).getTag());
        }
    }

    @Test
    public void rightTileFillsTheRowAndTheNextRowAsks() {
        AdditionQsetActivity activity = addition();
        ActivityQsetBinding b = activity.binding;
        TextView slot = activity.listTvAns.get(0);
        drag(tile(b, slot, true), slot);
        // A right drop writes the answer into the slot at once, hides the tile row (INVISIBLE
        // keeps its space) and removes the hand hint.
        assertEquals(slot.getTag().toString(), slot.getText().toString());
        assertEquals(View.INVISIBLE, b.optionsLayout.getVisibility());
        assertEquals(View.GONE, b.handHint.getVisibility());
        // After 1100 ms the second row asks, the first slot is closed, and the tiles come back
        // fully opaque with new text.
        idle(1100);
        TextView next = activity.listTvAns.get(1);
        assertEquals("?", next.getText().toString());
        assertTrue(next.isEnabled());
        assertFalse(slot.isEnabled());
        assertEquals(View.VISIBLE, b.optionsLayout.getVisibility());
        for (int i = 0; i < 6; i++) {
            assertEquals(1f, b.optionsLayout.getChildAt(i).getAlpha(), 0f);
        }
        assertTrue(((TextView) b.optionsLayout.getChildAt(0)).getText().length() > 0);
        drag(tile(b, next, true), next);
        // Answering two rows moves the current index to 2.
        assertEquals(2, activity.getCurrentIndex());
    }

    @Test
    public void wrongTileIsRefusedAndCanBeTriedAgain() {
        SubtractionQsetActivity activity = subtraction();
        ActivityQsetBinding b = activity.binding;
        TextView slot = activity.answerViews.get(0);
        View wrong = tile(b, slot, false);
        drag(wrong, slot);
        // The 3000 ms wait gives any reaction to the wrong drop time to finish; afterwards nothing
        // has changed, and the same tile is still shown at full alpha and can be dragged again.
        idle(3000);
        assertEquals("?", slot.getText().toString());
        assertEquals(0, activity.getCurrentIndex());
        assertEquals(View.VISIBLE, wrong.getVisibility());
        assertEquals(1f, wrong.getAlpha(), 0f);
        assertEquals(View.VISIBLE, b.optionsLayout.getVisibility());
        drag(tile(b, slot, true), slot);
        assertEquals(1, activity.getCurrentIndex());
    }

    @Test
    public void tappingTheLionPlaysItAndRestsItForTwoSeconds() {
        for (ActivityQsetBinding b : new ActivityQsetBinding[] {addition().binding, subtraction().binding}) {
            // On both sheets a tap on the lion makes it unclickable, and 2100 ms later, just past
            // two seconds, it takes taps again.
            b.lottieCh.performClick();
            assertFalse(b.lottieCh.isClickable());
            idle(2100);
            assertTrue(b.lottieCh.isClickable());
        }
    }

    @Test
    public void additionSheetEndsWithBalloonsAndDialogWhoseNextOpensHippoMunch() {
        AdditionQsetActivity activity = addition();
        click(playToResultDialog(activity.binding, activity.listTvAns), R.id.nextButton);
        assertTrue(nextScreen(activity).endsWith(".math.hippo_munch.HippoMunchActivity"));
    }

    @Test
    public void subtractionSheetNextOpensWhaleMathWithTheFullVersionElseTheFirstTile() {
        SubtractionQsetActivity activity = subtraction();
        click(playToResultDialog(activity.binding, activity.answerViews), R.id.nextButton);
        // With no purchase stored, Next leads to MathIceCreamMatchActivity.
        assertTrue(nextScreen(activity).endsWith(".math.icecream.MathIceCreamMatchActivity"));
        Context context = RuntimeEnvironment.getApplication();
        // Writing BUY as 1 into the preferences named by R.string.BrainApp, with a synchronous
        // commit, before a new sheet is built makes its Next lead to WhaleMathActivity instead.
        context.getSharedPreferences(context.getString(R.string.BrainApp), Context.MODE_PRIVATE).edit().putInt("BUY", 1).commit();
        activity = subtraction();
        click(playToResultDialog(activity.binding, activity.answerViews), R.id.nextButton);
        assertTrue(nextScreen(activity).endsWith(".math.whalemath.WhaleMathActivity"));
    }

    @Test
    public void resultDialogReplayStartsTheSheetAgain() {
        AdditionQsetActivity activity = addition();
        click(playToResultDialog(activity.binding, activity.listTvAns), R.id.replayButton);
        assertEquals(AdditionQsetActivity.class.getName(), nextScreen(activity));
    }

    @Test
    public void resultDialogCloseGoesBack() {
        SubtractionQsetActivity activity = subtraction();
        click(playToResultDialog(activity.binding, activity.answerViews), R.id.closeButton);
        assertTrue(activity.isFinishing());
        // Close finishes the sheet without starting any other screen.
        assertEquals(null, shadowOf(activity).getNextStartedActivity());
    }
}

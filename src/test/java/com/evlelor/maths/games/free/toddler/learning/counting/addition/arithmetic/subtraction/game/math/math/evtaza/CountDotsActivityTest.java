package com.evlelor.maths.games.free.toddler.learning.counting.addition.arithmetic.subtraction.game.math.math.evtaza;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.DragEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.activity.o_2;
import androidx.appcompat.app.AlertDialog;

import com.evlelor.maths.games.free.toddler.learning.counting.addition.arithmetic.subtraction.game.math.R;
import com.evlelor.maths.games.free.toddler.learning.counting.addition.arithmetic.subtraction.game.math.math.bridgemath.BridgeMathActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.util.HashSet;

import app.databinding.CountDotsBinding;

@RunWith(RobolectricTestRunner.class)
public class CountDotsActivityTest {
    @Before
    public void framesFollowTheClock() {
        ShadowChoreographer.setPaused(true);
        ShadowChoreographer.setFrameDelay(Duration.ofMillis(16));
    }

    /** Frame by frame: a view animation moves on by one frame delay each frame. */
    private static void idle(long ms) {
        for (long t = 0; t < ms; t += 16) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
        }
    }

    private static CountDotsActivity open() {
        CountDotsActivity activity = Robolectric.buildActivity(CountDotsActivity.class).setup().get();
        idle(4300);
        return activity;
    }

    private static TextView[] numbers(CountDotsBinding b) {
        return new TextView[] {b.text1, b.text2, b.text3, b.text4};
    }

    /** The number whose tag is, or is not, the cannon's. */
    private static TextView number(CountDotsBinding b, View cannon, boolean match) {
        for (TextView t : numbers(b)) {
            if (t.getTag().equals(cannon.getTag()) == match) {
                return t;
            }
        }
        throw new AssertionError();
    }

    private static void drag(View number, View cannon) {
        for (int action : new int[] {DragEvent.ACTION_DRAG_STARTED, DragEvent.ACTION_DROP, DragEvent.ACTION_DRAG_ENDED}) {
            DragEvent event = ReflectionHelpers.callConstructor(DragEvent.class);
            ReflectionHelpers.setField(event, "mAction", action);
            ReflectionHelpers.setField(event, "mLocalState", number);
            cannon.dispatchDragEvent(event);
        }
    }

    private static ViewGroup tiles(CountDotsBinding b) {
        return (ViewGroup) b.option2.getChildAt(0);
    }

    private static View tile(CountDotsActivity activity, boolean right) {
        ViewGroup row = tiles(activity.binding);
        for (int i = 0; i < row.getChildCount(); i++) {
            if (row.getChildAt(i).getTag().equals(activity.getAnswer()) == right) {
                return row.getChildAt(i);
            }
        }
        throw new AssertionError();
    }

    /** Shoots the left cannon and waits for the fruits and their answer tiles. */
    private static void toCounting(CountDotsActivity activity) {
        CountDotsBinding b = activity.binding;
        drag(number(b, b.cannonLeftTagLay, true), b.cannonLeftTagLay);
        idle(3500 + 1500L * activity.getAnswer() + 1700);
    }

    private static AlertDialog playToResultDialog(CountDotsActivity activity) {
        toCounting(activity);
        tile(activity, true).performClick();
        idle(1600);
        assertEquals(View.VISIBLE, activity.binding.balloonContainer.getVisibility());
        idle(3700);
        assertEquals(View.GONE, activity.binding.balloonContainer.getVisibility());
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        return dialog;
    }

    private static void click(AlertDialog dialog, int id) {
        dialog.findViewById(id).performClick();
        idle(100);
        assertFalse(dialog.isShowing());
    }

    @Test
    public void opensWithFourNumbersAndTwoCannonsThatMatchTwoOfThem() {
        CountDotsActivity activity = open();
        CountDotsBinding b = activity.binding;
        HashSet<Object> tags = new HashSet<>();
        for (TextView t : numbers(b)) {
            assertEquals(View.VISIBLE, t.getVisibility());
            assertTrue(t.isEnabled());
            assertEquals(t.getTag().toString(), t.getText().toString());
            tags.add(t.getTag());
        }
        assertEquals(4, tags.size());
        assertTrue(tags.contains(b.cannonLeftTagLay.getTag()));
        assertTrue(tags.contains(b.cannonRightTagLay.getTag()));
        assertNotEquals(b.cannonLeftTagLay.getTag(), b.cannonRightTagLay.getTag());
        assertEquals(View.VISIBLE, b.handBtn.getVisibility());
        int answer = activity.getAnswer();
        assertTrue(answer >= 2 && answer <= 6);
        assertEquals(answer, b.items1Lay.getChildCount() + b.items2Lay.getChildCount());
        assertEquals(View.GONE, b.items2.getVisibility());
    }

    @Test
    public void matchingNumberFiresTheCannonAndTheFruitsComeToCount() {
        CountDotsActivity activity = open();
        CountDotsBinding b = activity.binding;
        TextView shot = number(b, b.cannonRightTagLay, true);
        drag(shot, b.cannonRightTagLay);
        assertEquals(1, activity.side);
        assertEquals(View.INVISIBLE, shot.getVisibility());
        assertEquals(shot.getText().toString(), b.cannon2TextView.getText().toString());
        idle(2000);
        assertEquals(View.VISIBLE, b.leoLottie.getVisibility());
        idle(1500);
        assertEquals(View.VISIBLE, b.leoLandLottie.getVisibility());
        assertEquals(View.GONE, b.cannonLayout.getVisibility());
        assertEquals(View.VISIBLE, b.items2.getVisibility());
        HashSet<Object> tags = new HashSet<>();
        for (int i = 0; i < tiles(b).getChildCount(); i++) {
            View tile = tiles(b).getChildAt(i);
            assertEquals(tile.getTag().toString(), ((TextView) tile).getText().toString());
            assertTrue((Integer) tile.getTag() >= 1 && (Integer) tile.getTag() <= 6);
            tags.add(tile.getTag());
        }
        assertEquals(4, tags.size());
        assertTrue(tags.contains(activity.getAnswer()));
        idle(1500L * activity.getAnswer() + 1700);
        for (int i = 0; i < b.items1Lay.getChildCount(); i++) {
            assertEquals(View.VISIBLE, b.items1Lay.getChildAt(i).getVisibility());
        }
        assertEquals(View.VISIBLE, b.option2.getVisibility());
    }

    @Test
    public void otherNumberOnACannonAndAWrongCountChangeNothing() {
        CountDotsActivity activity = open();
        CountDotsBinding b = activity.binding;
        TextView other = number(b, b.cannonLeftTagLay, false);
        drag(other, b.cannonLeftTagLay);
        idle(3500);
        assertEquals(View.VISIBLE, other.getVisibility());
        assertEquals(View.INVISIBLE, b.cannon1TextView.getVisibility());
        assertEquals(View.VISIBLE, b.cannonLayout.getVisibility());
        assertEquals(View.GONE, b.items2.getVisibility());
        toCounting(activity);
        assertEquals(0, activity.side);
        assertEquals(View.VISIBLE, b.cannonLeftFull.getVisibility());
        View wrong = tile(activity, false);
        wrong.performClick();
        idle(2000);
        assertEquals(View.GONE, b.balloonContainer.getVisibility());
        assertTrue(wrong.isEnabled());
        assertTrue(activity.balloonAnimation.isReady());
    }

    @Test
    public void rightCountReleasesBalloonsThenResultDialogNextOpensBridgeMath() {
        CountDotsActivity activity = open();
        AlertDialog dialog = playToResultDialog(activity);
        assertFalse(tile(activity, true).isEnabled());
        click(dialog, R.id.nextButton);
        assertTrue(activity.isFinishing());
        assertEquals(BridgeMathActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void resultDialogReplayStartsAgainAndCloseGoesBack() {
        CountDotsActivity activity = open();
        click(playToResultDialog(activity), R.id.replayButton);
        assertTrue(activity.isFinishing());
        assertEquals(CountDotsActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        CountDotsActivity other = open();
        o_2.A = false;
        click(playToResultDialog(other), R.id.closeButton);
        assertTrue(other.isFinishing());
        assertTrue(o_2.A);
        assertNull(shadowOf(other).getNextStartedActivity());
    }

    @Test
    public void backButtonLeavesTheGame() {
        CountDotsActivity activity = open();
        o_2.A = false;
        activity.binding.back.performClick();
        assertTrue(activity.isFinishing());
        assertTrue(o_2.A);
    }
}

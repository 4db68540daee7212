/*
 * Robolectric tests play a balancing game: a target number on the left rock, six numbered cart
 * stones and six right-hand slots that start at 0. A stone is moved by faking a touch and three
 * drag events on its slot; the log then tilts by the gap between the left and right totals, as
 * tilt() recomputes. balancingStones searches the cart for a set of stones that adds up to the
 * target, and balance() drops those stones into the slots. A balanced log plays a sound and levels
 * out, and a new round follows after about 13 s. After five rounds the balloons appear and the
 * GameSteps helpers fetch and press the result dialog.
 */
package com.evlelor.maths.games.free.toddler.learning.counting.addition.arithmetic.subtraction.game.math.math.jalvafen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.DragEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.evlelor.maths.games.free.toddler.learning.counting.addition.arithmetic.subtraction.game.math.R;
import com.evlelor.maths.games.free.toddler.learning.counting.addition.arithmetic.subtraction.game.math.math.GameSteps;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.List;

import app.databinding.JalvaFenBinding;

@RunWith(RobolectricTestRunner.class)
public class JalvaFenActivityTest {
    private static JalvaFenActivity open() {
        // GameSteps.start() is called before every build, including the second open() in the
        // replay test.
        GameSteps.start();
        JalvaFenActivity activity = Robolectric.buildActivity(JalvaFenActivity.class).setup().get();
        GameSteps.idle(1200);
        return activity;
    }

    private static int number(TextView v) {
        return Integer.parseInt(v.getText().toString());
    }

    private static TextView[] cart(JalvaFenBinding b) {
        // Bit i of a set in balancingStones selects cart[i], so this order fixes which stones a
        // set means.
        return new TextView[] {b.ivCartRock1, b.ivCartRock2, b.ivCartRock3, b.ivCartRock4, b.ivCartRock5, b.ivCartRock6};
    }

    private static TextView[] right(JalvaFenBinding b) {
        return new TextView[] {b.tvRrock1, b.tvRrock2, b.tvRrock3, b.tvRrock4, b.tvRrock5, b.tvRrock6};
    }

    private static void drag(View stone, View slot) {
        // A touch down on the stone comes before the drag events, as in a real drag.
        stone.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
        for (int action : new int[] {DragEvent.ACTION_DRAG_STARTED, DragEvent.ACTION_DROP, DragEvent.ACTION_DRAG_ENDED}) {
            // DragEvent has no public constructor, so reflection builds it and sets its private
            // action and local state; the local state carries the dragged stone, so the slot can
            // tell which stone arrived.
            DragEvent event = ReflectionHelpers.callConstructor(DragEvent.class);
            ReflectionHelpers.setField(event, "mAction", action);
            ReflectionHelpers.setField(event, "mLocalState", stone);
            // All three events go to the slot, none to the stone.
            slot.dispatchDragEvent(event);
        }
        GameSteps.idle(1200);
    }

    /** The cart stones that weigh as much as the target, found by trying every set of them. */
    private static List<TextView> balancingStones(JalvaFenBinding b) {
        TextView[] cart = cart(b);
        // Sets 1 to 63 are every non-empty choice of the six stones as bitmasks; set 5 (binary
        // 101) sums cart[0] and cart[2]. The first matching set in numeric order wins, and stones
        // already moved show 0 and add nothing.
        for (int set = 1; set < 64; set++) {
            List<TextView> stones = new ArrayList<>();
            int sum = 0;
            for (int i = 0; i < 6; i++) {
                if ((set >> i & 1) != 0) {
                    stones.add(cart[i]);
                    sum += number(cart[i]);
                }
            }
            if (sum == number(b.tvLbigRock)) {
                return stones;
            }
        }
        throw new AssertionError();
    }

    private static void balance(JalvaFenBinding b) {
        List<TextView> stones = balancingStones(b);
        for (int i = 0; i < stones.size(); i++) {
            // The i-th chosen stone goes into the i-th right slot, so each slot takes one stone.
            drag(stones.get(i), right(b)[i]);
        }
    }

    /** The log's angle for a gap of left less right: 7 to 15 degrees, down on the heavier side. */
    private static float tilt(int gap) {
        // |gap| 0–2 gives 7, 3–5 gives 9, 6–8 gives 11, 9–11 gives 13 and above that 15; a gap of
        // 10 gives 13, negated to -13 because the left is heavier. A gap of 0 would give 7, so a
        // level log is checked against 0f directly instead.
        int angle = Math.abs(gap) <= 2 ? 7 : Math.abs(gap) <= 5 ? 9 : Math.abs(gap) <= 8 ? 11 : Math.abs(gap) <= 11 ? 13 : 15;
        return gap > 0 ? -angle : angle;
    }

    private static AlertDialog playToResultDialog(JalvaFenActivity activity) {
        for (int round = 1; round <= 5; round++) {
            balance(activity.binding);
            // Between rounds 13000 ms covers the 9000 ms the cart and dinos take plus the 4000 ms
            // the next round takes, as the third test shows; the last round needs only 9000 ms
            // before the dialog.
            GameSteps.idle(round < 5 ? 13000 : 9000);
        }
        return GameSteps.resultDialog(activity.binding.balloonContainer);
    }

    @Test
    public void opensWithATargetSixCartStonesAndTheLogTiltedToTheTarget() {
        JalvaFenActivity activity = open();
        JalvaFenBinding b = activity.binding;
        int target = number(b.tvLbigRock);
        assertTrue(target >= 8 && target <= 20);
        for (TextView slot : right(b)) {
            assertEquals("0", slot.getText().toString());
        }
        // With every right slot at 0 the gap is the whole target: a target of 12 tilts the log to
        // -11.
        assertEquals(tilt(target), b.ivLog.getRotation(), 0.01f);
        assertEquals(View.VISIBLE, b.ivDino.getVisibility());
        assertEquals(1, activity.getRoundCount());
    }

    @Test
    public void stonesThatDoNotBalanceTiltTheLogByTheGapAndTheRoundStays() {
        JalvaFenActivity activity = open();
        JalvaFenBinding b = activity.binding;
        int target = number(b.tvLbigRock);
        // The strict > keeps the earliest stone on ties.
        TextView heaviest = b.ivCartRock1;
        for (TextView stone : cart(b)) {
            heaviest = number(stone) > number(heaviest) ? stone : heaviest;
        }
        int weight = number(heaviest);
        // This call's result is ignored, so the call after the drag is the one checked.
        GameSteps.sounds();
        drag(heaviest, b.tvRrock1);
        assertFalse(GameSteps.sounds().contains(R.raw.awesome_you_did_it));
        assertEquals(weight, number(b.tvRrock1));
        // A stone that has been moved shows 0 in the cart.
        assertEquals("0", heaviest.getText().toString());
        assertEquals(tilt(target - weight), b.ivLog.getRotation(), 0.01f);
        // Moving the weight from the right slot onto the left rack adds it to the left instead:
        // with target 12 and weight 6, the gap goes from 6 (-11) to 18 (-15).
        drag(b.tvRrock1, b.tvLrackRock);
        assertEquals(tilt(target + weight), b.ivLog.getRotation(), 0.01f);
        // The 15000 ms are longer than a balanced round needs, yet the round and the target stay
        // the same.
        GameSteps.idle(15000);
        assertEquals(1, activity.getRoundCount());
        assertEquals(target, number(b.tvLbigRock));
    }

    @Test
    public void aBalancedLogLevelsThenTheCartAndDinosBringTheNextRound() {
        JalvaFenActivity activity = open();
        JalvaFenBinding b = activity.binding;
        GameSteps.sounds();
        balance(b);
        assertTrue(GameSteps.sounds().contains(R.raw.awesome_you_did_it));
        assertEquals(0f, b.ivLog.getRotation(), 0.01f);
        // The progress bar moves on to its next image once the first round is balanced.
        assertEquals(R.drawable.progress_bar_parallax2, shadowOf(b.ivProgress.getDrawable()).getCreatedFromResId());
        GameSteps.idle(9000);
        assertEquals(View.INVISIBLE, b.consFirstLay.getVisibility());
        assertEquals(View.VISIBLE, b.ivDino2.getVisibility());
        GameSteps.idle(4000);
        assertEquals(2, activity.getRoundCount());
        assertEquals(View.VISIBLE, b.consFirstLay.getVisibility());
        assertEquals(View.VISIBLE, b.cartLay.getVisibility());
        for (TextView slot : right(b)) {
            assertEquals("0", slot.getText().toString());
        }
        // The new round starts tilted toward its own target again.
        assertEquals(tilt(number(b.tvLbigRock)), b.ivLog.getRotation(), 0.01f);
        balance(b);
        assertEquals(0f, b.ivLog.getRotation(), 0.01f);
    }

    @Test
    public void fiveRoundsReleaseBalloonsThenResultDialogNextOpensTheClassroom() {
        JalvaFenActivity activity = open();
        GameSteps.nextOpens(playToResultDialog(activity), activity, ".math.classrooom.MathClassroomActivity");
    }

    @Test
    public void resultDialogReplayStartsTheScreenAgainAndCloseLeaves() {
        JalvaFenActivity activity = open();
        GameSteps.press(playToResultDialog(activity), R.id.replayButton, activity);
        assertEquals(JalvaFenActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        activity = open();
        // Calling the balloon end listener directly brings up the dialog without playing five
        // rounds.
        activity.balloonAnimation.endListener.onAction();
        GameSteps.press((AlertDialog) ShadowDialog.getLatestDialog(), R.id.closeButton, activity);
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void backButtonLeavesTheGame() {
        JalvaFenActivity activity = open();
        activity.binding.ivBack.performClick();
        assertTrue(activity.isFinishing());
    }
}

/*
 * Drives BridgeMathActivity through Robolectric. A main bridge shows a gap of as many slots as the
 * total in tvAns, and three piece bridges carry their sizes in their tags. Dragging the two pieces
 * that add up to the total fills the gap. The helpers parse piece sizes and the total, find the
 * answering pair, count filled slots by their "1" tag, and play five rounds to the result dialog.
 * The tests cover the opening layout, the distractor rule over many generated questions, a
 * finished crossing, a too-long piece with an early Go, and the dialog buttons, which also read
 * the static AppState.backFromGame.
 */
package com.evlelor.maths.games.free.toddler.learning.counting.addition.arithmetic.subtraction.game.math.math.bridgemath;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.GridLayout;

import androidx.activity.AppState;
import androidx.appcompat.app.AlertDialog;

import com.evlelor.maths.games.free.toddler.learning.counting.addition.arithmetic.subtraction.game.math.R;
import com.evlelor.maths.games.free.toddler.learning.counting.addition.arithmetic.subtraction.game.math.math.GameTestBase;
import com.evlelor.maths.games.free.toddler.learning.counting.addition.arithmetic.subtraction.game.math.math.bradatro.BradaTroActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.databinding.ActivityBridgemathBinding;

@RunWith(RobolectricTestRunner.class)
public class BridgeMathActivityTest extends GameTestBase {
    private static BridgeMathActivity open() {
        BridgeMathActivity activity = Robolectric.buildActivity(BridgeMathActivity.class).setup().get();
        // 1700 of idle before the board is read; the too-long test waits the same after each
        // setupQuestion.
        idle(1700);
        return activity;
    }

    private static GridLayout[] pieces(ActivityBridgemathBinding b) {
        return new GridLayout[] {b.bridge1, b.bridge2, b.bridge3};
    }

    private static int size(View piece) {
        // A piece's size is its tag parsed as an int, so every piece tag must hold a number.
        return Integer.parseInt(piece.getTag().toString());
    }

    private static int total(ActivityBridgemathBinding b) {
        return Integer.parseInt(b.tvAns.getText().toString());
    }

    /** The two piece bridges that make the total, in drop order. */
    private static GridLayout[] answer(ActivityBridgemathBinding b) {
        // Tries the pairs (0,1), (0,2) and (1,2) in that order and returns the first whose sizes
        // sum to the total; for example, sizes 3, 6 and 4 with a total of 7 return pieces 0 and 2.
        GridLayout[] p = pieces(b);
        for (int i = 0; i < 3; i++) {
            for (int j = i + 1; j < 3; j++) {
                if (size(p[i]) + size(p[j]) == total(b)) {
                    return new GridLayout[] {p[i], p[j]};
                }
            }
        }
        throw new AssertionError();
    }

    private static int filled(GridLayout bridge) {
        int n = 0;
        for (int i = 0; i < bridge.getChildCount(); i++) {
            // Only a tag equal to the string "1" counts as filled; any other tag, or none, counts
            // as empty.
            n += "1".equals(bridge.getChildAt(i).getTag()) ? 1 : 0;
        }
        return n;
    }

    private static void build(ActivityBridgemathBinding b) {
        // Drags both answer pieces onto the main bridge, the first found first.
        for (GridLayout piece : answer(b)) {
            drag(piece, b.mainBridge);
        }
    }

    /** Five bridges, the hatching egg, then the balloons and the result dialog. */
    private static AlertDialog playToResultDialog(BridgeMathActivity activity) {
        // Each round is built and then given 11700 of idle, the 5500 plus 6200 the crossing test
        // needs before the next bridge is shown.
        for (int round = 1; round <= 5; round++) {
            build(activity.binding);
            idle(11700);
        }
        // After the fifth bridge the baby dino and the balloons are both visible; 3000 more must
        // hide the balloons before the dialog is fetched.
        assertEquals(View.VISIBLE, activity.binding.lottieBabyDino.getVisibility());
        assertEquals(View.VISIBLE, activity.binding.balloonContainer.getVisibility());
        idle(3000);
        assertEquals(View.GONE, activity.binding.balloonContainer.getVisibility());
        return resultDialog();
    }

    @Test
    public void opensWithAGapOfFiveToTenSlotsAndThreePieceBridges() {
        ActivityBridgemathBinding b = open().binding;
        int n = total(b);
        // The total lies between 5 and 10, and exactly the first total children of mainBridge are
        // visible; for example, a total of 7 shows children 0 to 6 and leaves the rest GONE.
        assertTrue(n >= 5 && n <= 10);
        for (int i = 0; i < b.mainBridge.getChildCount(); i++) {
            assertEquals(i < n ? View.VISIBLE : View.GONE, b.mainBridge.getChildAt(i).getVisibility());
        }
        for (GridLayout piece : pieces(b)) {
            // Each piece shows its cell at index size-1 and hides the one at index size, which
            // pins where its visible run ends.
            assertTrue(piece.isShown() && piece.getChildAt(size(piece) - 1).isShown());
            assertFalse(piece.getChildAt(size(piece)).isShown());
        }
        assertTrue(b.tvAns.isShown());
    }

    /** Pieces below 7 come with a distractor of 1..6 that is neither of them nor the total, else with one of 1..3. */
    @Test
    public void theDistractorNeverCompletesTheBridge() {
        BridgeMathActivity activity = open();
        // setupQuestion is called 100 times on one activity to sample many questions without
        // rebuilding it.
        for (int q = 0; q < 100; q++) {
            activity.setupQuestion();
            ActivityBridgemathBinding b = activity.binding;
            int n = total(b);
            int pairs = 0;
            int max = 0;
            int small = 0;
            // For each piece: it must not equal the total alone, and the loop tracks the largest
            // size, counts pieces of size 3 or less, and counts every pair that sums to the total.
            for (int i = 0; i < 3; i++) {
                int s = size(pieces(b)[i]);
                assertNotEquals(n, s);
                max = Math.max(max, s);
                small += s <= 3 ? 1 : 0;
                for (int j = i + 1; j < 3; j++) {
                    pairs += s + size(pieces(b)[j]) == n ? 1 : 0;
                }
            }
            // At least one pair must fit. With all pieces below 7 exactly one may fit, while a
            // piece of 7 or more forces its partner and the distractor into 1 to 3, which is the
            // two small pieces checked here.
            assertTrue(pairs >= 1);
            if (max < 7) {
                assertEquals(1, pairs);
            } else {
                assertEquals(2, small);
            }
        }
    }

    @Test
    public void fullBridgeTakesTheCarAcrossAndTheNextTotalComes() {
        BridgeMathActivity activity = open();
        ActivityBridgemathBinding b = activity.binding;
        GridLayout[] answer = answer(b);
        // After the first piece the filled count equals its size and btnGo shows; after the second
        // piece it equals the total.
        drag(answer[0], b.mainBridge);
        assertEquals(size(answer[0]), filled(b.mainBridge));
        assertEquals(View.VISIBLE, b.btnGo.getVisibility());
        drag(answer[1], b.mainBridge);
        assertEquals(total(b), filled(b.mainBridge));
        // After 5500 the round has counted, with successCount at 1, the progress image switched to
        // progress_bar_parallax2 and roadLay visible; 6200 more brings bridgeLay back with an
        // empty main bridge.
        idle(5500);
        assertEquals(1, activity.successCount);
        assertEquals(R.drawable.progress_bar_parallax2, shadowOf(b.ivProgress.getDrawable()).getCreatedFromResId());
        assertEquals(View.VISIBLE, b.roadLay.getVisibility());
        idle(6200);
        assertEquals(View.VISIBLE, b.bridgeLay.getVisibility());
        assertEquals(0, filled(b.mainBridge));
    }

    @Test
    public void pieceTooLongForTheGapComesBackAndEarlyGoCracksTheBridge() {
        BridgeMathActivity activity = open();
        ActivityBridgemathBinding b = activity.binding;
        // New questions are drawn until the two answer pieces differ in size, so one is strictly
        // longer.
        while (size(answer(b)[0]) == size(answer(b)[1])) {
            activity.setupQuestion();
            idle(1700);
        }
        int n = total(b);
        GridLayout[] answer = answer(b);
        GridLayout longer = size(answer[0]) > size(answer[1]) ? answer[0] : answer[1];
        // Because the longer piece is more than half the total, two copies overflow the gap; for
        // example, with 3 and 4 making 7, two 4s would make 8. So the second drag adds nothing and
        // the piece stays visible.
        drag(longer, b.mainBridge);
        drag(longer, b.mainBridge);
        assertEquals(size(longer), filled(b.mainBridge));
        assertEquals(View.VISIBLE, longer.getVisibility());
        // Go on a part-filled bridge, then 2700 of idle: the slots empty, successCount stays 0,
        // the total is unchanged, all pieces are back, and the same total can still be built.
        b.btnGo.performClick();
        idle(2700);
        assertEquals(0, filled(b.mainBridge));
        assertEquals(0, activity.successCount);
        assertEquals(n, total(b));
        for (GridLayout piece : pieces(b)) {
            assertEquals(View.VISIBLE, piece.getVisibility());
        }
        build(b);
        assertEquals(n, filled(b.mainBridge));
    }

    @Test
    public void fifthBridgeHatchesTheEggThenBalloonsAndNextOpensTheFootballSling() {
        BridgeMathActivity activity = open();
        click(playToResultDialog(activity), R.id.nextButton);
        assertTrue(activity.isFinishing());
        assertEquals(BradaTroActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void resultDialogReplayStartsOverAndCloseLeaves() {
        BridgeMathActivity activity = open();
        // Replay keeps this activity running and resets it to successCount 0, the first progress
        // image and a visible bridgeLay; the 1700 wait then matches open before the second full
        // game.
        click(playToResultDialog(activity), R.id.replayButton);
        assertEquals(0, activity.successCount);
        assertEquals(R.drawable.progress_bar_parallax1, shadowOf(activity.binding.ivProgress.getDrawable()).getCreatedFromResId());
        assertEquals(View.VISIBLE, activity.binding.bridgeLay.getVisibility());
        assertFalse(activity.isFinishing());
        idle(1700);
        // backFromGame is static and outlives earlier tests, so it is cleared before Close to show
        // that Close sets it.
        AppState.backFromGame = false;
        click(playToResultDialog(activity), R.id.closeButton);
        assertTrue(activity.isFinishing());
        assertTrue(AppState.backFromGame);
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void backButtonLeavesTheGame() {
        BridgeMathActivity activity = open();
        activity.binding.back.performClick();
        assertTrue(activity.isFinishing());
    }
}

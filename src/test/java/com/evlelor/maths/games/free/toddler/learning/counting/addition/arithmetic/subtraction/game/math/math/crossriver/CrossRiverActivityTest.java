/*
 * Drives CrossRiverActivity through Robolectric on a three-by-three grid of stones indexed 0 to 8
 * row by row, each labelled with a sum "a+b" and tagged with a value. The stones tagged with the
 * target from tvAnswer form a route from 0 to 8 that moves only right or down. The player starts
 * by tapping stone 0 and then steps along the route. The helpers find the next route stone, a
 * wrong neighbour and a stone's marker, and walk the route to the result dialog. The tests cover
 * the layout, right and wrong steps, the balloons and dialog, and the back button.
 */
package com.evlelor.maths.games.free.toddler.learning.counting.addition.arithmetic.subtraction.game.math.math.crossriver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.activity.AppState;
import androidx.appcompat.app.AlertDialog;

import com.evlelor.maths.games.free.toddler.learning.counting.addition.arithmetic.subtraction.game.math.R;
import com.evlelor.maths.games.free.toddler.learning.counting.addition.arithmetic.subtraction.game.math.math.GameTestBase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;


@RunWith(RobolectricTestRunner.class)
public class CrossRiverActivityTest extends GameTestBase {
    private static CrossRiverActivity open() {
        CrossRiverActivity activity = Robolectric.buildActivity(CrossRiverActivity.class).setup().get();
        // Only 100 of idle, since the tests tap stones straight away.
        idle(100);
        return activity;
    }

    private static View marker(CrossRiverActivity a, int stone) {
        // The marker is child 2 of the stone's parent; child 1 is the label with the sum, which
        // the layout test reads.
        return ((ViewGroup) a.stoneViews.get(stone).getParent()).getChildAt(2);
    }

    /** The next stone on the route from where the player stands: one step right or down. */
    private static int nextOnRoute(CrossRiverActivity a) {
        // Tries right (+1) and then down (+3). Down is legal while the index stays at 8 or below,
        // and right only when the player is not in the last column (index % 3 == 2); for example,
        // from 2 a step of +1 would wrap to 3 on the next row, so only 5 is tried.
        int from = a.currentPosition;
        for (int step : new int[] {1, 3}) {
            int to = from + step;
            boolean legal = step == 3 ? to <= 8 : from % 3 != 2;
            if (legal && a.stoneViews.get(to).getTag().equals(a.answer)) {
                return to;
            }
        }
        throw new AssertionError("no route from " + from);
    }

    private static int wrongNeighbour(CrossRiverActivity a) {
        // Returns the first of right or down whose tag equals 0; it is called from stone 0, where
        // both neighbours, 1 and 3, exist.
        int from = a.currentPosition;
        for (int to : new int[] {from + 1, from + 3}) {
            if (a.stoneViews.get(to).getTag().equals(0)) {
                return to;
            }
        }
        throw new AssertionError();
    }

    private static AlertDialog playToResultDialog(CrossRiverActivity a) {
        // Stone 0 starts the walk, and the loop keeps stepping until currentPosition is 8, failing
        // through nextOnRoute if the route breaks. 1100 later the balloons are visible and
        // confettiView must not report ready, and 4500 more brings the dialog.
        a.stoneViews.get(0).performClick();
        while (a.currentPosition != 8) {
            a.stoneViews.get(nextOnRoute(a)).performClick();
        }
        idle(1100);
        assertEquals(View.VISIBLE, a.binding.balloonContainer.getVisibility());
        assertFalse(a.confettiView.isReady());
        idle(4500);
        return resultDialog();
    }

    @Test
    public void opensWithATargetAndFiveStonesThatMakeItOnOneRoute() {
        CrossRiverActivity a = open();
        int target = Integer.parseInt(a.binding.tvAnswer.getText().toString());
        // The target lies between 10 and 15, and a stone's a+b equals the target exactly when its
        // tag does.
        assertTrue(target >= 10 && target <= 15);
        int onRoute = 0;
        for (int k = 0; k < 9; k++) {
            String[] ab = ((TextView) ((ViewGroup) a.stoneViews.get(k).getParent()).getChildAt(1)).getText().toString().split("\\+");
            int sum = Integer.parseInt(ab[0]) + Integer.parseInt(ab[1]);
            boolean right = a.stoneViews.get(k).getTag().equals(target);
            assertEquals(right, sum == target);
            onRoute += right ? 1 : 0;
        }
        // A right-or-down route across a 3 by 3 grid takes two right and two down steps, so it has
        // 4 + 1 = 5 stones, always including 0 and 8.
        assertEquals(5, onRoute);
        assertTrue(a.stoneViews.get(0).getTag().equals(target) && a.stoneViews.get(8).getTag().equals(target));
    }

    @Test
    public void aStoneThatMakesTheTargetMovesThePlayerOn() {
        CrossRiverActivity a = open();
        // Tapping stone 4 before stone 0 leaves currentPosition at -1, so the walk can only start
        // at stone 0.
        a.stoneViews.get(4).performClick();
        assertEquals(-1, a.currentPosition);
        a.stoneViews.get(0).performClick();
        assertEquals(View.VISIBLE, a.binding.ivPerson1.getVisibility());
        int next = nextOnRoute(a);
        // A right step moves currentPosition to the new stone, whose marker shows while stone 0's
        // marker hides.
        a.stoneViews.get(next).performClick();
        assertEquals(next, a.currentPosition);
        assertEquals(View.VISIBLE, marker(a, next).getVisibility());
        assertEquals(View.INVISIBLE, marker(a, 0).getVisibility());
    }

    @Test
    public void aWrongStoneShakesTheMarkerBackAndThePlayerStays() {
        CrossRiverActivity a = open();
        a.stoneViews.get(0).performClick();
        int wrong = wrongNeighbour(a);
        // A wrong tap keeps the player on 0, and while the marker shakes even the right stone
        // takes no taps. After 1500 the markers are back, the wrong stone takes taps again while
        // stone 0 does not, and the right stone moves the player.
        a.stoneViews.get(wrong).performClick();
        assertEquals(0, a.currentPosition);
        assertFalse(a.stoneViews.get(nextOnRoute(a)).hasOnClickListeners());
        idle(1500);
        assertEquals(View.INVISIBLE, marker(a, wrong).getVisibility());
        assertEquals(View.VISIBLE, marker(a, 0).getVisibility());
        assertTrue(a.stoneViews.get(wrong).hasOnClickListeners());
        assertFalse(a.stoneViews.get(0).hasOnClickListeners());
        a.stoneViews.get(nextOnRoute(a)).performClick();
        assertTrue(a.currentPosition > 0);
    }

    @Test
    public void theFarBankReleasesBalloonsThenTheResultDialogWhoseNextOpensTheColourGrid() {
        CrossRiverActivity a = open();
        click(playToResultDialog(a), R.id.nextButton);
        assertTrue(a.isFinishing());
        assertEquals(".math.colorgrid.MathGridActivity", shadowOf(a).getNextStartedActivity().getComponent().getShortClassName());
    }

    @Test
    public void resultDialogReplayStartsTheScreenAgainAndCloseGoesBack() {
        CrossRiverActivity a = open();
        click(playToResultDialog(a), R.id.replayButton);
        assertEquals(CrossRiverActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        // A fresh activity is built for Close, with backFromGame cleared first because it is
        // static.
        CrossRiverActivity b = open();
        AppState.backFromGame = false;
        click(playToResultDialog(b), R.id.closeButton);
        assertTrue(b.isFinishing() && AppState.backFromGame);
        assertEquals(null, shadowOf(b).getNextStartedActivity());
    }

    @Test
    public void backButtonLeavesTheGame() {
        CrossRiverActivity a = open();
        // Cleared so the assertion shows that Back itself sets backFromGame.
        AppState.backFromGame = false;
        a.binding.back.performClick();
        assertTrue(a.isFinishing() && AppState.backFromGame);
    }
}

/*
 * Robolectric tests that drive the whack-a-dino addition screen as a player would. open calls
 * GameSteps.start before building each activity. whack then moves game time forward in 50 ms steps
 * until a raised dino can be tapped, and taps it. The tests read the visible state to check the
 * outcome: the equation row, the egg filters, the dino pictures, the sounds played and the
 * progress image. GameSteps.sounds() is drained just before each tap, so a later call returns only
 * the sounds of that tap.
 */
package com.evlelor.maths.games.free.toddler.learning.counting.addition.arithmetic.subtraction.game.math.math.tapdinomath;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.activity.AppState;

import com.evlelor.maths.games.free.toddler.learning.counting.addition.arithmetic.subtraction.game.math.R;
import com.evlelor.maths.games.free.toddler.learning.counting.addition.arithmetic.subtraction.game.math.math.GameSteps;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

import app.animation.WhackDinoModel;
import app.databinding.MathWakaDinoBinding;

@RunWith(RobolectricTestRunner.class)
public class MathWakaDinoActivityTest {
    private static MathWakaDinoActivity open() {
        GameSteps.start();
        return Robolectric.buildActivity(MathWakaDinoActivity.class).setup().get();
    }

    private static String sum(MathWakaDinoBinding b) {
        // The second child of mainEquationLay is a row of three TextViews holding first term,
        // operator and second term. They are joined with single spaces, so split(" ") later yields
        // exactly three parts.
        LinearLayout terms = (LinearLayout) b.mainEquationLay.getChildAt(1);
        return ((TextView) terms.getChildAt(0)).getText() + " " + ((TextView) terms.getChildAt(1)).getText() + " "
                + ((TextView) terms.getChildAt(2)).getText();
    }

    /** Waits, as a player does, for a dino up with the target (or another number) on it, and taps it. */
    private static WhackDinoModel whack(MathWakaDinoActivity activity, boolean right) {
        // 600 polls of 50 ms give the screen 30 seconds of game time. If no fitting dino comes up
        // in that time, the AssertionError fails the test.
        for (int t = 0; t < 600; t++) {
            GameSteps.idle(50);
            for (WhackDinoModel dino : activity.balloons) {
                // A dino qualifies only if it is clickable, not yet clicked and the contentLayout
                // overlay is hidden. Its numeric tag compared with targetValue must give the same
                // boolean as right. For example, with target 9, a dino tagged 9 is taken when
                // right is true, and any other tag is taken when right is false.
                if (dino.clickable && !dino.clicked && activity.binding.contentLayout.getVisibility() != View.VISIBLE
                        && (Integer.parseInt(dino.dinoLayout.getTag().toString()) == activity.targetValue) == right) {
                    GameSteps.sounds();
                    dino.dinoLayout.performClick();
                    return dino;
                }
            }
        }
        throw new AssertionError("no dino came up");
    }

    /**
     * An egg counts as filled when its ImageView in smilyLay carries no colour filter; an empty
     * egg has one.
     */
    private static boolean filled(MathWakaDinoBinding b, int egg) {
        return ((ImageView) b.smilyLay.getChildAt(egg)).getColorFilter() == null;
    }

    @Test
    public void opensWithASumAndEightDinosSomeHoldingIt() {
        MathWakaDinoActivity activity = open();
        MathWakaDinoBinding b = activity.binding;
        String[] sum = sum(b).split(" ");
        // The target is rebuilt from the shown terms: "7 + 5" gives 12, which must lie in 6..18
        // and match the answer text.
        int target = Integer.parseInt(sum[0]) + Integer.parseInt(sum[2]);
        assertEquals("+", sum[1]);
        assertTrue(target >= 6 && target <= 18);
        assertEquals(String.valueOf(target), b.answer.getText().toString());
        int holding = 0;
        for (WhackDinoModel dino : activity.balloons) {
            assertEquals(dino.dinoLayout.getTag().toString(), dino.dinoText.getText().toString());
            // The tag is compared through equals with the boxed int target. A dino counts as
            // holding the sum only if its tag is an Integer of that value, and at least two must.
            holding += dino.dinoLayout.getTag().equals(target) ? 1 : 0;
        }
        assertEquals(8, activity.balloons.size());
        assertTrue(holding >= 2);
        assertFalse(filled(b, 0));
    }

    @Test
    public void threeRightTapsFillTheEggsAndBringTheNextSum() {
        MathWakaDinoActivity activity = open();
        MathWakaDinoBinding b = activity.binding;
        String first = sum(b);
        WhackDinoModel dino = whack(activity, true);
        assertEquals(Arrays.asList(R.raw.correcttick, R.raw.one_more_time), GameSteps.sounds());
        assertEquals(View.INVISIBLE, dino.dinoLayout.getChildAt(1).getVisibility());
        // After one right tap only the first egg is filled, and the dino's second child is hidden.
        assertTrue(filled(b, 0) && !filled(b, 1));
        // 100 ms of game time lets the hit picture replace the dino image before its resource id
        // is read.
        GameSteps.idle(100);
        assertEquals(R.drawable.mole_hamster_hit_tic, shadowOf(((ImageView) dino.dinoLayout.getChildAt(0)).getDrawable()).getCreatedFromResId());
        whack(activity, true);
        whack(activity, true);
        // Three right taps fill all three eggs. They also move questionIndex to 1 and show
        // contentLayout while the hint is hidden.
        assertTrue(filled(b, 2));
        assertEquals(R.drawable.wm_pr_0, shadowOf(b.progressImage.getDrawable()).getCreatedFromResId());
        assertEquals(1, activity.questionIndex);
        assertEquals(View.VISIBLE, b.contentLayout.getVisibility());
        assertEquals(View.INVISIBLE, b.hintView.getVisibility());
        // After 4000 ms the overlay is gone, the hint is back, a different sum is shown and the
        // first egg is empty again.
        GameSteps.idle(4000);
        assertEquals(View.GONE, b.contentLayout.getVisibility());
        assertEquals(View.VISIBLE, b.hintView.getVisibility());
        assertFalse(first.equals(sum(b)));
        assertFalse(filled(b, 0));
    }

    @Test
    public void aSecondTapOnTheSameRaisedDinoFillsNoMoreEggs() {
        MathWakaDinoActivity activity = open();
        // The second performClick goes to the dino that was just hit. eggsFilled must still be 1.
        whack(activity, true).dinoLayout.performClick();
        assertEquals(1, activity.eggsFilled);
    }

    @Test
    public void wrongTapCrossesTheDinoAndFillsNoEgg() {
        MathWakaDinoActivity activity = open();
        WhackDinoModel dino = whack(activity, false);
        assertEquals(Arrays.asList(R.raw.wrong_3), GameSteps.sounds());
        GameSteps.idle(100);
        assertEquals(R.drawable.mole_hamster_cross, shadowOf(((ImageView) dino.dinoLayout.getChildAt(0)).getDrawable()).getCreatedFromResId());
        assertEquals(0, activity.eggsFilled);
        assertFalse(filled(activity.binding, 0));
        assertEquals(View.VISIBLE, dino.dinoLayout.getChildAt(1).getVisibility());
    }

    @Test
    public void fifthSumReleasesBalloonsThenResultDialogNextOpensCountTheDots() {
        MathWakaDinoActivity activity = open();
        // Fifteen right taps make five sums of three eggs each.
        for (int i = 0; i < 15; i++) {
            whack(activity, true);
        }
        // 600 ms passes before the result dialog is looked up inside balloonContainer.
        GameSteps.idle(600);
        GameSteps.nextOpens(GameSteps.resultDialog(activity.binding.balloonContainer), activity, ".math.evtaza.CountDotsActivity");
    }

    @Test
    public void resultDialogReplayStartsTheScreenAgainAndCloseStopsTheDinos() {
        MathWakaDinoActivity first = open();
        MathWakaDinoActivity second = open();
        GameSteps.idle(9000);
        // Each screen is handed to replayAndClose with its own balloonAnimation.
        GameSteps.replayAndClose(first, first.balloonAnimation, second, second.balloonAnimation);
        GameSteps.idle(2600);
        // 2600 ms after the dialog actions, every dino on the second screen must be gone with its
        // animator stopped.
        for (WhackDinoModel dino : second.balloons) {
            assertEquals(View.GONE, dino.dinoLayout.getVisibility());
            assertFalse(dino.getAnimator().isRunning());
        }
    }

    @Test
    public void backButtonLeavesTheGame() {
        MathWakaDinoActivity activity = open();
        GameSteps.idle(9000);
        // backFromGame is static, so it is cleared first; the assertion then reflects only this
        // tap on the back button.
        AppState.backFromGame = false;
        activity.binding.back.performClick();
        assertTrue(activity.isFinishing() && AppState.backFromGame);
    }
}

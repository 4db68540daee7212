/*
 * Robolectric tests for GalneNixActivity, a sum game where one of three number tiles is tapped for
 * a one-digit sum. Each test opens the screen, waits 4000 ms, then taps tiles found by comparing
 * their tags with the activity's answer. It checks the mark, the face, the recorded sounds and the
 * timing of the next round. Five right taps lead to the balloon and result-dialog checks shared
 * through GameSteps.
 */
package com.evlelor.maths.games.free.toddler.learning.counting.addition.arithmetic.subtraction.game.math.math.galnenix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import androidx.activity.AppState;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.evlelor.maths.games.free.toddler.learning.counting.addition.arithmetic.subtraction.game.math.R;
import com.evlelor.maths.games.free.toddler.learning.counting.addition.arithmetic.subtraction.game.math.math.GameSteps;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.HashSet;
import java.util.List;

import app.databinding.GalneNixBinding;

@RunWith(RobolectricTestRunner.class)
public class GalneNixActivityTest {
    /** Opened, with the coins slid in and tappable after the hand hint. */
    private static GalneNixActivity open() {
        GameSteps.start();
        GalneNixActivity activity = Robolectric.buildActivity(GalneNixActivity.class).setup().get();
        GameSteps.idle(4000);
        return activity;
    }

    private static List<ConstraintLayout> tiles(GalneNixBinding b) {
        return Arrays.asList(b.c1, b.c2, b.c3);
    }

    private static ConstraintLayout tile(GalneNixActivity a, boolean right) {
        for (ConstraintLayout t : tiles(a.binding)) {
            // The cast unboxes the tag, so tag and answer compare as numbers; with right false the
            // first tile whose number differs is returned.
            if (((Integer) t.getTag() == a.getAnswer()) == right) {
                return t;
            }
        }
        throw new AssertionError();
    }

    @Test
    public void opensWithASumAndThreeDistinctCoinsOneOfThemTheAnswer() {
        GalneNixActivity activity = open();
        GalneNixBinding b = activity.binding;
        int first = Integer.parseInt(b.digit1.getText().toString());
        int second = Integer.parseInt(b.digit2.getText().toString());
        // Both terms lie in 1 to 5 and their sum stays below 10, so the answer is one digit, as in
        // 4 + 5 = 9.
        assertTrue(first >= 1 && first <= 5 && second >= 1 && second <= 5 && first + second < 10);
        assertEquals("+", b.operation.getText().toString());
        assertEquals(first + second, activity.getAnswer());
        HashSet<Object> numbers = new HashSet<>();
        for (ConstraintLayout t : tiles(b)) {
            assertTrue(t.getVisibility() == View.VISIBLE && t.hasOnClickListeners());
            // Child 1 of a tile shows its number and child 2 is the mark shown after a tap.
            assertEquals(t.getTag().toString(), ((TextView) t.getChildAt(1)).getText().toString());
            numbers.add(t.getTag());
        }
        assertEquals(3, numbers.size());
        assertTrue(numbers.contains(activity.getAnswer()));
        assertEquals(View.VISIBLE, b.handBtn.getVisibility());
    }

    @Test
    public void rightCoinIsTickedReadAloudAndBringsTheNextRound() {
        GalneNixActivity activity = open();
        GalneNixBinding b = activity.binding;
        // The terms are read from the digits' tags before the tap, because the next round replaces
        // them.
        int first = (Integer) b.digit1.getTag();
        int second = (Integer) b.digit2.getTag();
        ConstraintLayout right = tile(activity, true);
        // The sounds so far are fetched and dropped, so the later check sees only this tap's
        // sounds.
        GameSteps.sounds();
        right.performClick();
        assertEquals(View.VISIBLE, right.getChildAt(2).getVisibility());
        assertEquals(R.drawable.dino_happy, shadowOf(b.pig.getDrawable()).getCreatedFromResId());
        for (ConstraintLayout t : tiles(b)) {
            // While the right tap plays out, no tile can be tapped again.
            assertFalse(t.isClickable());
        }
        GameSteps.idle(4500);
        // After 4500 ms the chime and the spoken sum must have played in order; for 2 + 3 that is
        // chimes, two, plus, three, equals, five.
        assertEquals(Arrays.asList(R.raw.chimes, GameSteps.number(first), R.raw.plus, GameSteps.number(second),
                R.raw.equals, GameSteps.number(first + second)), GameSteps.sounds());
        GameSteps.idle(5000);
        // 5000 ms later the next round is up: one hint counted, five views in allViews, the mark
        // cleared and a new sum whose terms add up to the answer. After 3600 ms more the hand has
        // gone and the right tile is tappable.
        assertEquals(1, activity.hintCount);
        assertEquals(5, activity.allViews.size());
        assertEquals(View.INVISIBLE, right.getChildAt(2).getVisibility());
        assertEquals(activity.getAnswer(), (Integer) b.digit1.getTag() + (Integer) b.digit2.getTag());
        GameSteps.idle(3600);
        assertEquals(View.GONE, b.handBtn.getVisibility());
        assertTrue(tile(activity, true).isClickable());
    }

    @Test
    public void wrongCoinIsCrossedAndTheRoundStays() {
        GalneNixActivity activity = open();
        int answer = activity.getAnswer();
        ConstraintLayout wrong = tile(activity, false);
        GameSteps.sounds();
        wrong.performClick();
        // A wrong tap plays only the oops sound, turns its number red and shows its mark.
        assertEquals(Arrays.asList(R.raw.oops_that_was_the_wrong_one), GameSteps.sounds());
        assertEquals(Color.RED, ((TextView) wrong.getChildAt(1)).getCurrentTextColor());
        assertEquals(View.VISIBLE, wrong.getChildAt(2).getVisibility());
        // Even after 10000 ms the round is unchanged and only the wrong tile stays locked.
        GameSteps.idle(10000);
        assertEquals(0, activity.hintCount);
        assertEquals(answer, activity.getAnswer());
        assertFalse(wrong.isClickable());
        assertTrue(tile(activity, true).isClickable());
    }

    @Test
    public void tappingTheSumsPartsSaysThem() {
        GalneNixBinding b = open().binding;
        GameSteps.sounds();
        // Tapping these three views in this order must read out the first term, plus and the
        // second term, and nothing else.
        b.c5.performClick();
        b.operation.performClick();
        b.c7.performClick();
        assertEquals(Arrays.asList(GameSteps.number((Integer) b.digit1.getTag()), R.raw.plus,
                GameSteps.number((Integer) b.digit2.getTag())), GameSteps.sounds());
    }

    @Test
    public void fifthRightCoinReleasesBalloonsThenResultDialogNextOpensTheTrainCart() {
        GalneNixActivity activity = open();
        for (int round = 0; round < 5; round++) {
            tile(activity, true).performClick();
            // Each of the first four rounds waits 13100 ms for the next sum, and the last waits
            // 9500 ms before the shared dialog checks.
            GameSteps.idle(round < 4 ? 13100 : 9500);
        }
        GameSteps.nextOpens(GameSteps.resultDialog(activity.binding.balloonContainer), activity, ".math.dinocart.DinoCartMathActivity");
    }

    @Test
    public void resultDialogReplayStartsTheScreenAgainAndCloseGoesBack() {
        GalneNixActivity first = open();
        // Two screens are opened, one for Replay and one for Close, each passed with its balloon
        // animation.
        GalneNixActivity second = open();
        GameSteps.replayAndClose(first, first.balloonAnimation, second, second.balloonAnimation);
    }

    @Test
    public void backButtonLeavesTheGame() {
        GalneNixActivity activity = open();
        AppState.backFromGame = false;
        activity.binding.back.performClick();
        assertTrue(activity.isFinishing() && AppState.backFromGame);
    }

    @Test
    public void bannerIsHiddenOnceTheFullVersionIsBought() {
        assertEquals(View.VISIBLE, open().binding.adViewTop.getVisibility());
        GameSteps.buy();
        assertEquals(View.GONE, open().binding.adViewTop.getVisibility());
    }
}

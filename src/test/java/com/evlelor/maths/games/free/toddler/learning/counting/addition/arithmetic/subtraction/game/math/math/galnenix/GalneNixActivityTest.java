package com.evlelor.maths.games.free.toddler.learning.counting.addition.arithmetic.subtraction.game.math.math.galnenix;

import static com.evlelor.maths.games.free.toddler.learning.counting.addition.arithmetic.subtraction.game.math.math.GameSteps.click;
import static com.evlelor.maths.games.free.toddler.learning.counting.addition.arithmetic.subtraction.game.math.math.GameSteps.idle;
import static com.evlelor.maths.games.free.toddler.learning.counting.addition.arithmetic.subtraction.game.math.math.GameSteps.number;
import static com.evlelor.maths.games.free.toddler.learning.counting.addition.arithmetic.subtraction.game.math.math.GameSteps.shownDialog;
import static com.evlelor.maths.games.free.toddler.learning.counting.addition.arithmetic.subtraction.game.math.math.GameSteps.sounds;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import androidx.activity.o_2;
import androidx.appcompat.app.AlertDialog;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.evlelor.maths.games.free.toddler.learning.counting.addition.arithmetic.subtraction.game.math.R;
import com.evlelor.maths.games.free.toddler.learning.counting.addition.arithmetic.subtraction.game.math.math.GameSteps;
import com.evlelor.maths.games.free.toddler.learning.counting.addition.arithmetic.subtraction.game.math.math.dinocart.DinoCartMathActivity;

import org.junit.Before;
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
    @Before
    public void setUp() {
        GameSteps.start();
    }

    /** Opened, with the tiles slid in and tappable after the hand hint. */
    private static GalneNixActivity open() {
        GalneNixActivity activity = Robolectric.buildActivity(GalneNixActivity.class).setup().get();
        idle(4000);
        return activity;
    }

    private static List<ConstraintLayout> tiles(GalneNixBinding b) {
        return Arrays.asList(b.c1, b.c2, b.c3);
    }

    private static ConstraintLayout tile(GalneNixActivity a, boolean right) {
        for (ConstraintLayout t : tiles(a.binding)) {
            if (((Integer) t.getTag() == a.getAnswer()) == right) {
                return t;
            }
        }
        throw new AssertionError();
    }

    private static AlertDialog playToResultDialog(GalneNixActivity activity) {
        for (int round = 0; round < 5; round++) {
            tile(activity, true).performClick();
            idle(9500);
            if (round < 4) {
                idle(3600);
            }
        }
        assertEquals(View.VISIBLE, activity.binding.balloonContainer.getVisibility());
        assertFalse(activity.balloonAnimation.isReady());
        idle(4000);
        assertEquals(View.GONE, activity.binding.balloonContainer.getVisibility());
        return shownDialog();
    }

    @Test
    public void opensWithASumAndThreeDistinctCoinsOneOfThemTheAnswer() {
        GalneNixActivity activity = open();
        GalneNixBinding b = activity.binding;
        int first = Integer.parseInt(b.digit1.getText().toString());
        int second = Integer.parseInt(b.digit2.getText().toString());
        assertTrue(first >= 1 && first <= 5 && second >= 1 && second <= 5 && first + second < 10);
        assertEquals("+", b.operation.getText().toString());
        assertEquals(first + second, activity.getAnswer());
        HashSet<Object> numbers = new HashSet<>();
        for (ConstraintLayout t : tiles(b)) {
            assertEquals(View.VISIBLE, t.getVisibility());
            assertTrue(t.hasOnClickListeners());
            assertEquals(t.getTag().toString(), ((TextView) t.getChildAt(1)).getText().toString());
            numbers.add(t.getTag());
        }
        assertEquals(3, numbers.size());
        assertTrue(numbers.contains(activity.getAnswer()));
        assertEquals(View.VISIBLE, b.equationLay.getVisibility());
        assertEquals(View.VISIBLE, b.handBtn.getVisibility());
    }

    @Test
    public void rightCoinIsTickedReadAloudAndBringsTheNextRound() {
        GalneNixActivity activity = open();
        GalneNixBinding b = activity.binding;
        int first = (Integer) b.digit1.getTag();
        int second = (Integer) b.digit2.getTag();
        ConstraintLayout right = tile(activity, true);
        sounds();
        right.performClick();
        assertEquals(View.VISIBLE, right.getChildAt(2).getVisibility());
        assertEquals(R.drawable.dino_happy, shadowOf(b.pig.getDrawable()).getCreatedFromResId());
        for (ConstraintLayout t : tiles(b)) {
            assertFalse(t.isClickable());
        }
        idle(4500);
        assertEquals(Arrays.asList(R.raw.chimes, number(first), R.raw.plus, number(second), R.raw.equals,
                number(first + second)), sounds());
        idle(5000);
        assertEquals(1, activity.hintCount);
        assertEquals(5, activity.allViews.size());
        assertEquals(View.INVISIBLE, right.getChildAt(2).getVisibility());
        assertEquals(activity.getAnswer(), (Integer) b.digit1.getTag() + (Integer) b.digit2.getTag());
        idle(3600);
        assertEquals(View.GONE, b.handBtn.getVisibility());
        assertTrue(tile(activity, true).isClickable());
    }

    @Test
    public void wrongCoinIsCrossedAndTheRoundStays() {
        GalneNixActivity activity = open();
        GalneNixBinding b = activity.binding;
        int answer = activity.getAnswer();
        ConstraintLayout wrong = tile(activity, false);
        sounds();
        wrong.performClick();
        assertEquals(Arrays.asList(R.raw.oops_that_was_the_wrong_one), sounds());
        assertEquals(Color.RED, ((TextView) wrong.getChildAt(1)).getCurrentTextColor());
        assertEquals(View.VISIBLE, wrong.getChildAt(2).getVisibility());
        idle(10000);
        assertEquals(0, activity.hintCount);
        assertEquals(answer, activity.getAnswer());
        assertFalse(wrong.isClickable());
        assertTrue(tile(activity, true).isClickable());
    }

    @Test
    public void tappingTheSumsPartsSaysThem() {
        GalneNixActivity activity = open();
        GalneNixBinding b = activity.binding;
        sounds();
        b.c5.performClick();
        b.operation.performClick();
        b.c7.performClick();
        assertEquals(Arrays.asList(number((Integer) b.digit1.getTag()), R.raw.plus, number((Integer) b.digit2.getTag())), sounds());
    }

    @Test
    public void fifthRightCoinReleasesBalloonsThenResultDialogNextOpensTheTrainCart() {
        GalneNixActivity activity = open();
        click(playToResultDialog(activity), R.id.nextButton);
        assertTrue(activity.isFinishing());
        assertEquals(DinoCartMathActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    /** The dialog the balloons' end brings, without playing the rounds again. */
    private static AlertDialog resultDialog(GalneNixActivity activity) {
        activity.balloonAnimation.endListener.onAction();
        return shownDialog();
    }

    @Test
    public void resultDialogReplayStartsTheScreenAgain() {
        GalneNixActivity activity = open();
        click(resultDialog(activity), R.id.replayButton);
        assertTrue(activity.isFinishing());
        assertEquals(GalneNixActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void resultDialogCloseGoesBack() {
        GalneNixActivity activity = open();
        o_2.A = false;
        click(resultDialog(activity), R.id.closeButton);
        assertTrue(activity.isFinishing());
        assertTrue(o_2.A);
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void backButtonLeavesTheGame() {
        GalneNixActivity activity = open();
        o_2.A = false;
        activity.binding.back.performClick();
        assertTrue(activity.isFinishing());
        assertTrue(o_2.A);
    }

    @Test
    public void bannerIsHiddenOnceTheFullVersionIsBought() {
        assertEquals(View.VISIBLE, open().binding.adViewTop.getVisibility());
        GameSteps.buy();
        assertEquals(View.GONE, open().binding.adViewTop.getVisibility());
    }
}

/*
 * Robolectric tests for HippoMunchActivity. Apples with numbers float past a hippo, and tapping
 * the one equal to the board's three-term sum feeds it. The apples move under an animator timer,
 * so each screen has that timer's repeat set back to endless. feed polls the clock until a fitting
 * apple lies over the target. Tests check sounds, the five-step progress bar and the next sum, and
 * that the timer stops after the last answer, on Back and on destruction.
 */
package com.evlelor.maths.games.free.toddler.learning.counting.addition.arithmetic.subtraction.game.math.math.hippo_munch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.animation.ValueAnimator;
import android.view.View;
import android.widget.TextView;


import com.evlelor.maths.games.free.toddler.learning.counting.addition.arithmetic.subtraction.game.math.R;
import com.evlelor.maths.games.free.toddler.learning.counting.addition.arithmetic.subtraction.game.math.math.GameSteps;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.util.ReflectionHelpers;

import app.databinding.GameLayoutBinding;

@RunWith(RobolectricTestRunner.class)
public class HippoMunchActivityTest {
    private static HippoMunchActivity open() {
        GameSteps.start();
        HippoMunchActivity activity = Robolectric.buildActivity(HippoMunchActivity.class).setup().get();
        // Robolectric turns an endless repeat into one repeat; the apples' timer repeats endlessly.
        ReflectionHelpers.setField(activity.timer, "mRepeatCount", ValueAnimator.INFINITE);
        GameSteps.idle(3200);
        return activity;
    }

    /** Waits for an apple, right or wrong, to float over the hippo's mouth, and taps it. */
    private static TextView feed(HippoMunchActivity activity, boolean right) {
        GameLayoutBinding b = activity.binding;
        // Polls every 50 ms, up to 800 times or 40 s in all. An apple is taken only if it is not
        // b.option, is enabled and input is not locked. Its right edge must lie inside the target
        // with 5 px to spare on each side, and its number must match the board's tag when right is
        // true, or differ when false.
        for (int t = 0; t < 800; t++) {
            GameSteps.idle(50);
            for (int i = 0; i < b.optionLay.getChildCount(); i++) {
                TextView apple = (TextView) b.optionLay.getChildAt(i);
                float edge = apple.getX() + apple.getWidth();
                if (apple != b.option && apple.isEnabled() && !activity.inputLocked && edge > b.target.getX() + 5
                        && edge < b.target.getX() + b.target.getWidth() - 5
                        && apple.getText().toString().equals(b.board.getTag()) == right) {
                    // Earlier sounds are fetched and dropped so the caller sees only those of this
                    // tap.
                    GameSteps.sounds();
                    apple.performClick();
                    return apple;
                }
            }
        }
        throw new AssertionError("no apple came by");
    }

    @Test
    public void opensWithASumOfThreeAndApplesFloatingBy() {
        HippoMunchActivity activity = open();
        GameLayoutBinding b = activity.binding;
        // The board shows three terms joined by " + ", each 1 to 8, and its tag holds their sum as
        // a string: 2 + 5 + 7 has tag "14".
        String[] terms = b.board.getText().toString().split(" \\+ ");
        int sum = 0;
        for (String term : terms) {
            int n = Integer.parseInt(term);
            assertTrue(n >= 1 && n <= 8);
            sum += n;
        }
        assertEquals(3, terms.length);
        assertEquals(String.valueOf(sum), b.board.getTag());
        assertEquals(View.VISIBLE, b.board.getVisibility());
        assertEquals(View.INVISIBLE, b.bigBoard.getVisibility());
        assertTrue(b.optionLay.getChildCount() > 1);
        // A progress maximum of 5 matches the five right apples that end the game.
        assertEquals(5, b.progressBar.getMax());
    }

    @Test
    public void rightAppleFeedsTheHippoAndBringsANewSum() {
        HippoMunchActivity activity = open();
        TextView apple = feed(activity, true);
        assertTrue(GameSteps.sounds().contains(R.raw.correct));
        // The right apple counts at once; 1000 ms later it has left optionLay, and 2200 ms after
        // that the large board and the hippo show.
        assertEquals(1, activity.binding.progressBar.getProgress());
        GameSteps.idle(1000);
        assertEquals(-1, activity.binding.optionLay.indexOfChild(apple));
        GameSteps.idle(2200);
        assertEquals(View.VISIBLE, activity.binding.bigBoard.getVisibility());
        assertEquals(View.VISIBLE, activity.binding.hippo.getVisibility());
    }

    @Test
    public void wrongAppleIsSpatOutAndTheSumStays() {
        HippoMunchActivity activity = open();
        GameLayoutBinding b = activity.binding;
        Object sum = b.board.getTag();
        TextView apple = feed(activity, false);
        // After 4000 ms the wrong apple has moved downward and the sound has played, while
        // progress, sum and board are as before.
        GameSteps.idle(4000);
        assertTrue(GameSteps.sounds().contains(R.raw.uh_oh));
        assertTrue(apple.getTranslationY() > 0);
        assertEquals(0, b.progressBar.getProgress());
        assertEquals(sum, b.board.getTag());
        assertEquals(View.INVISIBLE, b.bigBoard.getVisibility());
    }

    @Test
    public void fifthRightAppleReleasesBalloonsThenResultDialogNextOpensTheStairSort() {
        HippoMunchActivity activity = open();
        for (int i = 0; i < 5; i++) {
            feed(activity, true);
        }
        // 3500 ms after the fifth apple the timer has stopped and the balloons lead to the result
        // dialog.
        GameSteps.idle(3500);
        assertFalse(activity.timer.isRunning());
        GameSteps.nextOpens(GameSteps.resultDialog(activity.binding.balloonContainer), activity, ".math.raldaRa.RaldaRaActivity");
    }

    @Test
    public void resultDialogReplayStartsTheScreenAgainAndCloseGoesBack() {
        HippoMunchActivity first = open();
        HippoMunchActivity second = open();
        // Both screens are passed with their playView for the Replay and Close checks, and the
        // closed screen's timer must have stopped.
        GameSteps.replayAndClose(first, first.playView, second, second.playView);
        assertFalse(second.timer.isRunning());
    }

    @Test
    public void backButtonLeavesTheGameAndItsApples() {
        HippoMunchActivity activity = open();
        activity.binding.back.performClick();
        assertTrue(activity.isFinishing());
        assertFalse(activity.timer.isRunning());
    }

    /** The system ends the screen, as on a configuration change, without Back. */
    @Test
    public void aScreenDestroyedWithoutBackStopsItsApples() {
        GameSteps.start();
        ActivityController<HippoMunchActivity> screen = Robolectric.buildActivity(HippoMunchActivity.class).setup();
        // open() is not used here, so the endless repeat is set directly and the lifecycle runs to
        // destroy with no clock wait.
        ReflectionHelpers.setField(screen.get().timer, "mRepeatCount", ValueAnimator.INFINITE);
        screen.pause().stop().destroy();
        assertFalse(screen.get().timer.isRunning());
    }
    @Test
    public void bannerIsHiddenOnceTheFullVersionIsBought() {
        assertEquals(View.VISIBLE, open().binding.adViewTop.getVisibility());
        // After the purchase, a newly opened screen must hide the banner that the first one
        // showed.
        GameSteps.buy();
        assertEquals(View.GONE, open().binding.adViewTop.getVisibility());
    }
}

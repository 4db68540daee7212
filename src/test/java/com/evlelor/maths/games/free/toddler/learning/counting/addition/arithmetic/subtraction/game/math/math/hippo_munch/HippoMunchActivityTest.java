package com.evlelor.maths.games.free.toddler.learning.counting.addition.arithmetic.subtraction.game.math.math.hippo_munch;

import static com.evlelor.maths.games.free.toddler.learning.counting.addition.arithmetic.subtraction.game.math.math.GameSteps.click;
import static com.evlelor.maths.games.free.toddler.learning.counting.addition.arithmetic.subtraction.game.math.math.GameSteps.idle;
import static com.evlelor.maths.games.free.toddler.learning.counting.addition.arithmetic.subtraction.game.math.math.GameSteps.shownDialog;
import static com.evlelor.maths.games.free.toddler.learning.counting.addition.arithmetic.subtraction.game.math.math.GameSteps.sounds;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.animation.ValueAnimator;
import android.view.View;
import android.widget.TextView;

import androidx.activity.o_2;
import androidx.appcompat.app.AlertDialog;

import com.evlelor.maths.games.free.toddler.learning.counting.addition.arithmetic.subtraction.game.math.R;
import com.evlelor.maths.games.free.toddler.learning.counting.addition.arithmetic.subtraction.game.math.math.GameSteps;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

import app.databinding.GameLayoutBinding;

@RunWith(RobolectricTestRunner.class)
public class HippoMunchActivityTest {
    @Before
    public void setUp() {
        GameSteps.start();
    }

    private static HippoMunchActivity open() {
        HippoMunchActivity activity = Robolectric.buildActivity(HippoMunchActivity.class).setup().get();
        // Robolectric turns an endless repeat into one repeat; the apples' timer repeats endlessly.
        ReflectionHelpers.setField(activity.timer, "mRepeatCount", ValueAnimator.INFINITE);
        idle(3200);
        return activity;
    }

    /** Waits for an apple, right or wrong, to float over the hippo's mouth, and taps it. */
    private static TextView feed(HippoMunchActivity activity, boolean right) {
        GameLayoutBinding b = activity.binding;
        for (int t = 0; t < 800; t++) {
            idle(50);
            for (int i = 0; i < b.optionLay.getChildCount(); i++) {
                TextView apple = (TextView) b.optionLay.getChildAt(i);
                float edge = apple.getX() + apple.getWidth();
                if (apple != b.option && apple.isEnabled() && !activity.inputLocked && edge > b.target.getX() + 5
                        && edge < b.target.getX() + b.target.getWidth() - 5
                        && apple.getText().toString().equals(b.board.getTag()) == right) {
                    sounds();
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
        assertEquals(5, b.progressBar.getMax());
    }

    @Test
    public void rightAppleFeedsTheHippoAndBringsANewSum() {
        HippoMunchActivity activity = open();
        TextView apple = feed(activity, true);
        assertTrue(sounds().contains(R.raw.correct));
        assertEquals(1, activity.binding.progressBar.getProgress());
        idle(1000);
        assertEquals(-1, activity.binding.optionLay.indexOfChild(apple));
        idle(2200);
        assertEquals(View.VISIBLE, activity.binding.bigBoard.getVisibility());
        assertEquals(View.VISIBLE, activity.binding.hippo.getVisibility());
    }

    @Test
    public void wrongAppleIsSpatOutAndTheSumStays() {
        HippoMunchActivity activity = open();
        GameLayoutBinding b = activity.binding;
        Object sum = b.board.getTag();
        TextView apple = feed(activity, false);
        idle(4000);
        assertTrue(sounds().contains(R.raw.uh_oh));
        assertTrue(apple.getTranslationY() > 0);
        assertEquals(0, b.progressBar.getProgress());
        assertEquals(sum, b.board.getTag());
        assertEquals(View.INVISIBLE, b.bigBoard.getVisibility());
    }

    private static AlertDialog playToResultDialog(HippoMunchActivity activity) {
        for (int i = 0; i < 5; i++) {
            feed(activity, true);
        }
        idle(3500);
        assertEquals(View.VISIBLE, activity.binding.balloonContainer.getVisibility());
        assertFalse(activity.timer.isRunning());
        idle(4000);
        return shownDialog();
    }

    @Test
    public void fifthRightAppleReleasesBalloonsThenResultDialogNextOpensTheStairSort() {
        HippoMunchActivity activity = open();
        click(playToResultDialog(activity), R.id.nextButton);
        assertTrue(activity.isFinishing());
        assertTrue(shadowOf(activity).getNextStartedActivity().getComponent().getClassName().endsWith(".math.raldaRa.RaldaRaActivity"));
    }

    /** The dialog the balloons' end brings, without playing the rounds again. */
    private static AlertDialog resultDialog(HippoMunchActivity activity) {
        activity.playView.endListener.onAction();
        return shownDialog();
    }

    @Test
    public void resultDialogReplayStartsTheScreenAgain() {
        HippoMunchActivity activity = open();
        click(resultDialog(activity), R.id.replayButton);
        assertTrue(activity.isFinishing());
        assertEquals(HippoMunchActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void backAndResultDialogCloseLeaveTheGameAndItsApples() {
        HippoMunchActivity activity = open();
        o_2.A = false;
        click(resultDialog(activity), R.id.closeButton);
        assertTrue(activity.isFinishing());
        assertTrue(o_2.A);
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertFalse(activity.timer.isRunning());
        activity = open();
        activity.binding.back.performClick();
        assertTrue(activity.isFinishing());
        assertFalse(activity.timer.isRunning());
    }

    @Test
    public void bannerIsHiddenOnceTheFullVersionIsBought() {
        assertEquals(View.VISIBLE, open().binding.adViewTop.getVisibility());
        GameSteps.buy();
        assertEquals(View.GONE, open().binding.adViewTop.getVisibility());
    }
}

/*
 * Robolectric tests play the ice-cream matching screen through its views, counting each cone's
 * visible scoops and tapping the cone whose count matches the asked number. Helpers pair the three
 * bar layouts with the three cones by index and read the question as an integer, so a test can
 * always find a right or a wrong cone. playToResultDialog answers six questions over two rounds,
 * checks that the balloons appear and then go, and returns the result dialog. The tests check the
 * opening state, a right and a wrong tap, and where each dialog button and the back button lead,
 * including the static AppState.backFromGame flag.
 */
package com.evlelor.maths.games.free.toddler.learning.counting.addition.arithmetic.subtraction.game.math.math.icecream;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.view.ViewGroup;

import androidx.activity.AppState;
import androidx.appcompat.app.AlertDialog;

import com.evlelor.maths.games.free.toddler.learning.counting.addition.arithmetic.subtraction.game.math.R;
import com.evlelor.maths.games.free.toddler.learning.counting.addition.arithmetic.subtraction.game.math.math.GameTestBase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.HashSet;
import java.util.List;

import app.databinding.ActivityIceCreamBinding;

@RunWith(RobolectricTestRunner.class)
public class MathIceCreamMatchActivityTest extends GameTestBase {
    /** Opens the screen and waits until the three ice creams are built. */
    private static MathIceCreamMatchActivity open() {
        // setup() takes the activity through create, start and resume, so the views exist before
        // the clock is advanced.
        MathIceCreamMatchActivity activity = Robolectric.buildActivity(MathIceCreamMatchActivity.class).setup().get();
        idle(7000);
        return activity;
    }

    /**
     * The order must match activity.cones(), because cone() pairs cones().get(i) with the bars at
     * index i.
     */
    private static List<ViewGroup> bars(ActivityIceCreamBinding b) {
        return Arrays.asList(b.firstBarsLayout, b.secondBarsLayout, b.thirdBarsLayout);
    }

    /**
     * Only VISIBLE children count, so hidden scoops add nothing: five children with three shown
     * give 3.
     */
    private static int scoops(ViewGroup bars) {
        int n = 0;
        for (int i = 0; i < bars.getChildCount(); i++) {
            n += bars.getChildAt(i).getVisibility() == View.VISIBLE ? 1 : 0;
        }
        return n;
    }

    private static int asked(ActivityIceCreamBinding b) {
        // A question that is not a plain integer throws NumberFormatException and fails the test.
        return Integer.parseInt(b.questionText.getText().toString());
    }

    /** The ice cream with (right) or without (wrong) the asked number of scoops. */
    private static View cone(MathIceCreamMatchActivity activity, boolean right) {
        for (int i = 0; i < 3; i++) {
            View cone = activity.cones().get(i);
            // Cones already eaten (not VISIBLE) are skipped; with an asked 4 and counts 2, 4 and
            // 5, right picks the second cone and wrong picks the first.
            if (cone.getVisibility() == View.VISIBLE && (scoops(bars(activity.binding).get(i)) == asked(activity.binding)) == right) {
                return cone;
            }
        }
        // No cone of the wanted kind fails the test.
        throw new AssertionError();
    }

    private static AlertDialog playToResultDialog(MathIceCreamMatchActivity activity) {
        // Two rounds of three right taps, with 2500 ms after each so the eating finishes and the
        // next question is shown.
        for (int round = 0; round < 2; round++) {
            for (int question = 0; question < 3; question++) {
                cone(activity, true).performClick();
                idle(2500);
            }
            // After the first round the next ice creams need the same 7000 ms as open(); after the
            // last round the balloons are checked at once.
            idle(round == 0 ? 7000 : 0);
        }
        assertEquals(View.VISIBLE, activity.binding.balloonView.getVisibility());
        idle(3500);
        assertEquals(View.GONE, activity.binding.balloonView.getVisibility());
        return resultDialog();
    }

    @Test
    public void opensWithThreeIceCreamsOfDifferentScoopsAndAsksForOne() {
        ActivityIceCreamBinding b = open().binding;
        HashSet<Integer> counts = new HashSet<>();
        for (ViewGroup bars : bars(b)) {
            counts.add(scoops(bars));
        }
        // Three distinct counts across the three bars means no two ice creams share a scoop count.
        assertEquals(3, counts.size());
        for (View stick : Arrays.asList(b.firstStickView, b.secondStickView, b.thirdStickView)) {
            assertEquals(View.VISIBLE, stick.getVisibility());
        }
        assertTrue(counts.contains(asked(b)));
    }

    @Test
    public void rightIceCreamIsEatenAndAnotherNumberIsAsked() {
        MathIceCreamMatchActivity activity = open();
        int first = asked(activity.binding);
        View right = cone(activity, true);
        right.performClick();
        // The eaten cone is hidden within 1000 ms, but the new question needs another 1500 ms.
        idle(1000);
        assertEquals(View.INVISIBLE, right.getVisibility());
        idle(1500);
        assertTrue(asked(activity.binding) != first);
        // randomList loses one entry per right answer, going from 3 to 2; a wrong tap leaves it at
        // 3.
        assertEquals(2, activity.randomList.size());
    }

    @Test
    public void wrongIceCreamShakesAndTheQuestionStays() {
        MathIceCreamMatchActivity activity = open();
        int number = asked(activity.binding);
        View wrong = cone(activity, false);
        wrong.performClick();
        // The shake starts on the click itself, before the clock is advanced.
        assertTrue(wrong.getAnimation() != null);
        idle(3000);
        assertEquals(View.VISIBLE, wrong.getVisibility());
        assertEquals(number, asked(activity.binding));
        assertEquals(3, activity.randomList.size());
    }

    @Test
    public void twoRoundsReleaseBalloonsThenResultDialogNextOpensTheDinoBank() {
        MathIceCreamMatchActivity activity = open();
        click(playToResultDialog(activity), R.id.nextButton);
        assertTrue(activity.isFinishing());
        assertTrue(shadowOf(activity).getNextStartedActivity().getComponent().getClassName().endsWith(".math.galnenix.GalneNixActivity"));
    }

    @Test
    public void resultDialogReplayStartsTheScreenAgain() {
        MathIceCreamMatchActivity activity = open();
        click(playToResultDialog(activity), R.id.replayButton);
        assertTrue(activity.isFinishing());
        assertEquals(MathIceCreamMatchActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void resultDialogCloseGoesBackHome() {
        MathIceCreamMatchActivity activity = open();
        // The flag is static, so it is cleared first; the later assertion then proves that this
        // close set it.
        AppState.backFromGame = false;
        click(playToResultDialog(activity), R.id.closeButton);
        assertTrue(activity.isFinishing());
        assertTrue(AppState.backFromGame);
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void backButtonLeavesTheGame() {
        MathIceCreamMatchActivity activity = open();
        AppState.backFromGame = false;
        activity.binding.back.performClick();
        assertTrue(activity.isFinishing());
        assertTrue(AppState.backFromGame);
    }
}

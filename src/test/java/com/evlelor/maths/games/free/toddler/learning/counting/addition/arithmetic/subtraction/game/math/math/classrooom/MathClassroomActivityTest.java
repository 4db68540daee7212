/*
 * Drives MathClassroomActivity through Robolectric. Four children walk in, each holding a number
 * in the choices view at the same index, and the board shows a sum in the form "x + y = ?".
 * Tapping the child whose choice tag equals getAnswer advances the round. The helpers find a child
 * by that tag and play the remaining rounds up to ROUNDS. The tests check the walk-in, a right and
 * a wrong tap, the balloons and result dialog, and the back button, and they clear the static
 * AppState.backFromGame before any test reads it.
 */
package com.evlelor.maths.games.free.toddler.learning.counting.addition.arithmetic.subtraction.game.math.math.classrooom;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.TextView;

import androidx.activity.AppState;
import androidx.appcompat.app.AlertDialog;

import com.airbnb.lottie.LottieAnimationView;
import com.evlelor.maths.games.free.toddler.learning.counting.addition.arithmetic.subtraction.game.math.R;
import com.evlelor.maths.games.free.toddler.learning.counting.addition.arithmetic.subtraction.game.math.math.GameTestBase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.HashSet;

@RunWith(RobolectricTestRunner.class)
public class MathClassroomActivityTest extends GameTestBase {
    /** Opened, with the four children walked in. */
    private static MathClassroomActivity open() {
        // 3500 of idle is the 100 plus 3400 after which the walk-in test finds all four children
        // visible and clickable.
        MathClassroomActivity activity = Robolectric.buildActivity(MathClassroomActivity.class).setup().get();
        idle(3500);
        return activity;
    }

    private static LottieAnimationView child(MathClassroomActivity a, boolean right) {
        // Pairs choices and characters by index k and compares the tag with getAnswer using
        // equals, so a right match needs the tag and the answer to be equal objects of the same
        // type.
        for (int k = 0; k < 4; k++) {
            if (a.choices.get(k).getTag().equals(a.getAnswer()) == right) {
                return a.characters.get(k);
            }
        }
        throw new AssertionError();
    }

    private static AlertDialog playToResultDialog(MathClassroomActivity a) {
        // Starts at getRound()+1 so that a round preset with setRound leaves only the rounds still
        // to play; with ROUNDS-1 preset the loop runs zero times and only the final tap remains.
        // The 1100 after each tap is the wait before listeners return.
        for (int round = a.getRound() + 1; round < MathClassroomActivity.ROUNDS; round++) {
            child(a, true).performClick();
            idle(1100);
        }
        child(a, true).performClick();
        // The final right tap must show the balloons at once, and they must be gone 3500 later,
        // before the dialog is fetched.
        assertEquals(View.VISIBLE, a.binding.balloonContainer.getVisibility());
        idle(3500);
        assertEquals(View.GONE, a.binding.balloonContainer.getVisibility());
        return resultDialog();
    }

    @Test
    public void childrenWalkInOneByOneThenHoldFourNumbersOneOfThemTheSum() {
        // Built without open to catch the walk-in: at 100 only the first child is visible, and it
        // has no click listener yet.
        MathClassroomActivity a = Robolectric.buildActivity(MathClassroomActivity.class).setup().get();
        idle(100);
        assertEquals(View.VISIBLE, a.characters.get(0).getVisibility());
        assertEquals(View.INVISIBLE, a.characters.get(1).getVisibility());
        assertFalse(a.characters.get(0).hasOnClickListeners());
        idle(3400);
        // The board text with " = ?" removed splits on " + " into two addends; for example, "3 + 4
        // = ?" gives 3 and 4, so the answer must be 7.
        String[] sum = a.binding.board.getText().toString().replace(" = ?", "").split(" \\+ ");
        assertEquals(Integer.parseInt(sum[0]) + Integer.parseInt(sum[1]), a.getAnswer());
        // Four distinct tags, each shown as its choice's text, with the answer among them.
        HashSet<Object> numbers = new HashSet<>();
        for (int k = 0; k < 4; k++) {
            assertEquals(View.VISIBLE, a.characters.get(k).getVisibility());
            assertTrue(a.characters.get(k).hasOnClickListeners());
            TextView choice = a.choices.get(k);
            assertEquals(View.VISIBLE, choice.getVisibility());
            assertEquals(choice.getTag().toString(), choice.getText().toString());
            numbers.add(choice.getTag());
        }
        assertEquals(4, numbers.size());
        assertTrue(numbers.contains(a.getAnswer()));
    }

    @Test
    public void theChildWithTheSumAnswersTheRoundAndANewSumComes() {
        MathClassroomActivity a = open();
        // The round advances as soon as the tap lands, and the children lose their listeners until
        // 1100 later, when a new question ending in " = ?" is on the board.
        child(a, true).performClick();
        assertEquals(1, a.getRound());
        assertFalse(a.characters.get(0).hasOnClickListeners());
        idle(1100);
        assertTrue(a.characters.get(0).hasOnClickListeners());
        assertTrue(a.binding.board.getText().toString().endsWith(" = ?"));
    }

    @Test
    public void anotherChildIsWrongAndTheRoundStays() {
        MathClassroomActivity a = open();
        CharSequence question = a.binding.board.getText();
        // After a wrong tap and 1100 of idle, the round and the board text are unchanged and the
        // right child takes taps again.
        child(a, false).performClick();
        idle(1100);
        assertEquals(0, a.getRound());
        assertEquals(question, a.binding.board.getText());
        assertTrue(child(a, true).hasOnClickListeners());
    }

    @Test
    public void lastRoundReleasesBalloonsThenTheResultDialogWhoseNextOpensTheSnake() {
        MathClassroomActivity a = open();
        click(playToResultDialog(a), R.id.nextButton);
        assertTrue(a.isFinishing());
        assertEquals(".math.SnakeGame.GameActivity", shadowOf(a).getNextStartedActivity().getComponent().getShortClassName());
    }

    @Test
    public void resultDialogReplayStartsTheScreenAgainAndCloseGoesBack() {
        MathClassroomActivity a = open();
        // Presetting ROUNDS-1 makes playToResultDialog go straight to the final tap.
        a.setRound(MathClassroomActivity.ROUNDS - 1);
        click(playToResultDialog(a), R.id.replayButton);
        assertEquals(MathClassroomActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        MathClassroomActivity b = open();
        b.setRound(MathClassroomActivity.ROUNDS - 1);
        // Cleared first because backFromGame is static and may still be true from an earlier test.
        AppState.backFromGame = false;
        click(playToResultDialog(b), R.id.closeButton);
        assertTrue(b.isFinishing() && AppState.backFromGame);
        assertEquals(null, shadowOf(b).getNextStartedActivity());
    }

    @Test
    public void backButtonLeavesTheClassAndStopsTheChildren() {
        MathClassroomActivity a = open();
        AppState.backFromGame = false;
        // Child 2 is still animating right after Back and has stopped 600 later, so the stop must
        // come after a delay rather than at the tap.
        a.characters.get(2).playAnimation();
        a.binding.back.performClick();
        assertTrue(a.isFinishing() && AppState.backFromGame);
        assertTrue(a.characters.get(2).isAnimating());
        idle(600);
        assertFalse(a.characters.get(2).isAnimating());
    }
}

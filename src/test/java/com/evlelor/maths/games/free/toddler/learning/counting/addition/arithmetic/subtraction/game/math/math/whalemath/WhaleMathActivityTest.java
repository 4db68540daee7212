/*
 * Robolectric tests for the whale screen, where the player pops three bubbles to reveal numbers
 * and drags the one that solves the sum or difference into the answer box. Timing, dragging,
 * clicking and dialog lookup come from GameTestBase through idle, drag, click and resultDialog.
 * Every number is held in a view tag. The answer box's tag holds the answer, and choice finds the
 * right or wrong bubble by comparing tags. The map point drawable tracks progress: map_point at
 * the start, map_point_red_1 after the first right answer and map_point_red_5 after the fifth.
 * playToResultDialog plays all five rounds and is shared by the three result-dialog tests.
 */
package com.evlelor.maths.games.free.toddler.learning.counting.addition.arithmetic.subtraction.game.math.math.whalemath;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.activity.AppState;
import androidx.appcompat.app.AlertDialog;

import com.evlelor.maths.games.free.toddler.learning.counting.addition.arithmetic.subtraction.game.math.R;
import com.evlelor.maths.games.free.toddler.learning.counting.addition.arithmetic.subtraction.game.math.math.GameTestBase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.util.Arrays;
import java.util.HashSet;
import java.util.List;

import app.databinding.WhaleMathBinding;
import com.evlelor.maths.games.free.toddler.learning.counting.addition.arithmetic.subtraction.game.math.util.MyParallaxView;

@RunWith(RobolectricTestRunner.class)
public class WhaleMathActivityTest extends GameTestBase {
    /** Opens the screen and waits until the bubbles have risen and can be popped. */
    private static WhaleMathActivity open() {
        WhaleMathActivity activity = Robolectric.buildActivity(WhaleMathActivity.class).setup().get();
        idle(3100);
        return activity;
    }

    private static List<View> choices(WhaleMathBinding b) {
        return Arrays.asList(b.choiceBubble1, b.choiceBubble2, b.choiceBubble3);
    }

    /**
     * The first bubble whose tag equals the answer is returned when right is true; when right is
     * false, the first bubble whose tag differs is returned. If none fits, AssertionError is
     * thrown.
     */
    private static View choice(WhaleMathBinding b, boolean right) {
        for (View c : choices(b)) {
            if (c.getTag().equals(b.answerBox.getTag()) == right) {
                return c;
            }
        }
        throw new AssertionError();
    }

    private static void popAll(WhaleMathBinding b) {
        for (View bubble : Arrays.asList(b.bubble1, b.bubble2, b.bubble3)) {
            bubble.performClick();
        }
    }

    /** A finger on the number's bubble, then the drag's start, drop and end on the answer box. */
    private static void touchAndDrag(View choice, View box) {
        // The touch sits at (0, 0) and only needs to reach the bubble. As another test shows, this
        // ACTION_DOWN hides the hand hint before the drag begins.
        choice.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
        drag(choice, box);
    }

    private static int mapPoint(WhaleMathBinding b) {
        // The map point is identified by the drawable resource it was created from, not by its
        // pixels.
        return shadowOf(((ImageView) b.smile).getDrawable()).getCreatedFromResId();
    }

    private static AlertDialog playToResultDialog(WhaleMathActivity activity) {
        WhaleMathBinding b = activity.binding;
        // Rounds 1 to 4 each wait 13700 ms for the whale to swim off and the next round to arrive.
        // The fifth waits 10600 ms, after which the balloons must be showing. A further 8500 ms
        // must take them away before the dialog is fetched.
        for (int round = 0; round < 5; round++) {
            popAll(b);
            touchAndDrag(choice(b, true), b.answerBox);
            idle(round < 4 ? 13700 : 10600);
        }
        assertEquals(R.drawable.map_point_red_5, mapPoint(b));
        assertEquals(View.VISIBLE, b.balloonContainer.getVisibility());
        idle(8500);
        assertEquals(View.GONE, b.balloonContainer.getVisibility());
        return resultDialog();
    }

    @Test
    public void opensWithASumOrDifferenceAndThreeBubblesOneOfThemTheAnswer() {
        WhaleMathBinding b = open().binding;
        // Both terms are int tags in 1..5, and the operator text chooses addition or subtraction.
        // For example, 3 and 4 with "+" give 7, which must sit in 0..9 and equal the answer box's
        // tag.
        int first = (Integer) b.firstDigit.getTag();
        int second = (Integer) b.secondDigit.getTag();
        int answer = b.operatorSign.getText().toString().equals("+") ? first + second : first - second;
        assertTrue(first >= 1 && first <= 5 && second >= 1 && second <= 5 && answer >= 0 && answer <= 9);
        assertEquals("?", b.answerBox.getText().toString());
        assertEquals(answer, b.answerBox.getTag());
        HashSet<Object> numbers = new HashSet<>();
        for (View c : choices(b)) {
            assertEquals(View.VISIBLE, c.getVisibility());
            numbers.add(c.getTag());
        }
        // The three choice tags must be distinct, and one of them must be the answer.
        assertEquals(3, numbers.size());
        assertTrue(numbers.contains(answer));
        // Before any pop, the number text on the first bubble is still hidden.
        assertEquals(View.INVISIBLE, b.choice1.getVisibility());
    }

    @Test
    public void poppedBubblesShowTheirNumbersAndTheThirdPopLetsThemBeDragged() {
        WhaleMathBinding b = open().binding;
        popAll(b);
        for (TextView number : Arrays.asList(b.choice1, b.choice2, b.choice3)) {
            assertEquals(View.VISIBLE, number.getVisibility());
        }
        assertEquals(b.choiceBubble1.getTag().toString(), b.choice1.getText().toString());
        // A popped bubble turns invisible, and after the third pop the hand hint shows that
        // dragging is allowed.
        assertEquals(View.INVISIBLE, b.bubble2.getVisibility());
        assertEquals(View.VISIBLE, b.handHint.getVisibility());
        b.choiceBubble1.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
        assertEquals(View.GONE, b.handHint.getVisibility());
    }

    @Test
    public void rightNumberFillsTheBoxTheWhaleSwimsOffAndTheNextRoundComes() {
        WhaleMathActivity activity = open();
        WhaleMathBinding b = activity.binding;
        popAll(b);
        View right = choice(b, true);
        touchAndDrag(right, b.answerBox);
        // A right drop writes the number into the box, hides the dragged bubble, advances the map
        // to red_1 and starts the parallax scroll.
        assertEquals(right.getTag().toString(), b.answerBox.getText().toString());
        assertEquals(View.INVISIBLE, right.getVisibility());
        assertEquals(R.drawable.map_point_red_1, mapPoint(b));
        assertTrue(b.parallaxView.getAnimating());
        // 5100 ms later the scroll has stopped and the Leo animation shows. After another 5500 ms,
        // gameState is 1 and the box is back to "?".
        idle(5100);
        assertFalse(b.parallaxView.getAnimating());
        assertEquals(View.VISIBLE, b.lottieLeo.getVisibility());
        idle(5500);
        assertEquals(1, activity.gameState);
        assertEquals("?", b.answerBox.getText().toString());
        assertEquals(View.INVISIBLE, b.lottieLeo.getVisibility());
    }

    @Test
    public void wrongNumberComesBackAndTheRoundStays() {
        WhaleMathActivity activity = open();
        WhaleMathBinding b = activity.binding;
        popAll(b);
        View wrong = choice(b, false);
        touchAndDrag(wrong, b.answerBox);
        // 11000 ms is more than the 10600 ms the right path needs to reach the next round. Even
        // so, the wrong bubble must be back, the box still "?" and gameState and the map
        // unchanged.
        idle(11000);
        assertEquals(View.VISIBLE, wrong.getVisibility());
        assertEquals("?", b.answerBox.getText().toString());
        assertEquals(0, activity.gameState);
        assertEquals(R.drawable.map_point, mapPoint(b));
    }

    @Test
    public void fiveRoundsReleaseBalloonsThenResultDialogNextOpensWhackADino() {
        WhaleMathActivity activity = open();
        // Next finishes this screen, and the started activity must be the whack-a-dino screen.
        click(playToResultDialog(activity), R.id.nextButton);
        assertTrue(activity.isFinishing());
        assertTrue(shadowOf(activity).getNextStartedActivity().getComponent().getClassName().endsWith(".math.tapdinomath.MathWakaDinoActivity"));
    }

    @Test
    public void resultDialogReplayStartsAgainOnTheSameScreen() {
        WhaleMathActivity activity = open();
        // Replay keeps the same activity alive and resets round, map point and answer box.
        click(playToResultDialog(activity), R.id.replayButton);
        assertFalse(activity.isFinishing());
        assertEquals(0, activity.gameState);
        assertEquals(R.drawable.map_point, mapPoint(activity.binding));
        assertEquals("?", activity.binding.answerBox.getText().toString());
    }

    @Test
    public void resultDialogCloseGoesBackHome() {
        WhaleMathActivity activity = open();
        // backFromGame is static, so it is cleared first; after Close it must have been set, with
        // no activity started.
        AppState.backFromGame = false;
        click(playToResultDialog(activity), R.id.closeButton);
        assertTrue(activity.isFinishing());
        assertTrue(AppState.backFromGame);
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void backButtonLeavesTheGame() {
        WhaleMathActivity activity = open();
        AppState.backFromGame = false;
        activity.binding.back.performClick();
        assertTrue(activity.isFinishing());
        assertTrue(AppState.backFromGame);
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void aSeaPictureThatDoesNotDecodeLeavesTheParallaxEmpty() {
        // A framework button drawable is given as the parallax source. With native graphics the
        // view must end with an empty bitmap list, and no exception may be thrown.
        AttributeSet attrs = Robolectric.buildAttributeSet().addAttribute(R.attr.parallaxSrc, "@android:drawable/btn_default").build();
        assertTrue(new MyParallaxView(Robolectric.setupActivity(WhaleMathActivity.class), attrs).getBitmaps().isEmpty());
    }
}

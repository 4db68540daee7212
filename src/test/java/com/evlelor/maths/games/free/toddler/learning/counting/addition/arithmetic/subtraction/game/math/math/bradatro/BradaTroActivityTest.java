/*
 * Drives BradaTroActivity through Robolectric and checks a full game. It opens with five different
 * three-term sums and three number cards, exactly one of which holds the answer. A right tap makes
 * that card's dino dizzy and then brings the next sum, while a wrong tap sends the ball out and
 * back and leaves the sum in place. After the fifth right answer come the balloons and the result
 * dialog. The helpers find cards by comparing their text with getAnswer, read the shown sum back
 * from the three number views, and play whole games. Every idle span is sized to the activity's
 * animations, so changing those timings means changing these numbers.
 */
package com.evlelor.maths.games.free.toddler.learning.counting.addition.arithmetic.subtraction.game.math.math.bradatro;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.evlelor.maths.games.free.toddler.learning.counting.addition.arithmetic.subtraction.game.math.R;
import com.evlelor.maths.games.free.toddler.learning.counting.addition.arithmetic.subtraction.game.math.math.GameTestBase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.util.HashSet;

import databinding.ActivityMathPecaboBinding;
import model.Equation;

@RunWith(RobolectricTestRunner.class)
public class BradaTroActivityTest extends GameTestBase {
    /**
     * Builds and sets up the activity, then idles 600 so the opening state has settled before a
     * test reads the binding; the zoom test builds its own because it must catch the cards while
     * their animations are still attached.
     */
    private static BradaTroActivity open() {
        BradaTroActivity activity = Robolectric.buildActivity(BradaTroActivity.class).setup().get();
        idle(600);
        return activity;
    }

    /** The card (cons_opN) whose number is, or is not, the answer. */
    private static View card(BradaTroActivity activity, boolean right) {
        // Returns the first operator whose text equals the answer when right is true, or differs
        // from it when false; the card is the view two parents above the text, one above the face
        // that the zoom test samples. Since the three numbers are distinct and one is right, a
        // wrong pick is the first of the other two.
        for (TextView op : activity.operatorViews) {
            if (op.getText().toString().equals(String.valueOf(activity.getAnswer())) == right) {
                return (View) op.getParent().getParent();
            }
        }
        // Reached only when no card matches, for example when no card holds the answer, and this
        // fails the test.
        throw new AssertionError();
    }

    /**
     * Joins the three number views with plus signs so the result compares directly with
     * Equation.getText; for example 2, 3 and 4 give "2+3+4".
     */
    private static String question(ActivityMathPecaboBinding b) {
        return b.tvNum1.getText() + "+" + b.tvNum2.getText() + "+" + b.tvNum3.getText();
    }

    private static AlertDialog playToResultDialog(BradaTroActivity activity) {
        // Each right tap is followed by 4500 of idle, the 1500 plus 3000 that the right-card test
        // waits before the next sum shows, so the next card lookup sees the new answer.
        for (int i = 0; i < 5; i++) {
            card(activity, true).performClick();
            idle(4500);
        }
        // Straight after the fifth answer the balloons are visible and balloonAnimation must not
        // report ready; the 15000 wait must end with the container hidden before the dialog is
        // fetched.
        assertEquals(View.VISIBLE, activity.binding.balloonContainer.getVisibility());
        assertFalse(activity.balloonAnimation.isReady());
        idle(15000);
        assertEquals(View.GONE, activity.binding.balloonContainer.getVisibility());
        return resultDialog();
    }

    @Test
    public void opensWithFiveSumsAndTheAnswerAmongThreeCards() {
        BradaTroActivity activity = open();
        ActivityMathPecaboBinding b = activity.binding;
        assertEquals(View.GONE, b.disableView.getVisibility());
        HashSet<String> texts = new HashSet<>();
        // Every equation must read as first+second+third and sum to its result, and collecting the
        // texts into a set of size 5 proves that no sum repeats.
        for (Equation e : activity.equationSet) {
            assertEquals(e.getFirst() + "+" + e.getSecond() + "+" + e.getThird(), e.getText());
            assertEquals(e.getFirst() + e.getSecond() + e.getThird(), e.getResult());
            texts.add(e.getText());
        }
        assertEquals(5, texts.size());
        // The first equation is the one on screen, and its result is the current answer.
        assertEquals(activity.equationSet.get(0).getText(), question(b));
        assertEquals(activity.equationSet.get(0).getResult(), activity.getAnswer());
        // The card numbers go into a set, so a size of 3 means all three differ, and one of them
        // must be the answer.
        HashSet<Integer> cards = new HashSet<>();
        for (TextView op : new TextView[] {b.tvOp1, b.tvOp2, b.tvOp3}) {
            cards.add(Integer.parseInt(op.getText().toString()));
        }
        assertEquals(3, cards.size());
        assertTrue(cards.contains(activity.getAnswer()));
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void eachCardZoomsInOnItsOwnAndIsDrawnUnderTheSumWithItsPlusSigns() {
        // Built without open so each card still holds its zoom; three distinct Animation objects
        // in the set mean no two cards share one.
        BradaTroActivity activity = Robolectric.buildActivity(BradaTroActivity.class).setup().get();
        ActivityMathPecaboBinding b = activity.binding;
        HashSet<Animation> zooms = new HashSet<>();
        for (View card : new View[] {b.consOp1, b.consOp2, b.consOp3}) {
            zooms.add(card.getAnimation());
        }
        assertEquals(3, zooms.size());
        // One frame of idle, then a first draw into shot under native graphics so the bitmap holds
        // real pixels.
        idle(16);
        View root = activity.getWindow().getDecorView();
        Bitmap shot = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(shot));
        idle(600);
        // The sum row is read child by child, and the concatenation must equal the equation text,
        // so the plus signs sit between the numbers as sibling text views.
        ViewGroup sum = (ViewGroup) b.tvNum1.getParent();
        StringBuilder shown = new StringBuilder();
        for (int i = 0; i < sum.getChildCount(); i++) {
            shown.append(((TextView) sum.getChildAt(i)).getText());
        }
        assertEquals(activity.equationSet.get(0).getText(), shown.toString());
        // Redrawn after 600 of idle; the pixel a quarter of the way into each card face must
        // differ from the peca_grass colour.
        root.draw(new Canvas(shot));
        for (TextView op : activity.operatorViews) {
            View face = (View) op.getParent();
            int[] at = new int[2];
            face.getLocationInWindow(at);
            assertNotEquals(activity.getColor(R.color.peca_grass), shot.getPixel(at[0] + face.getWidth() / 4, at[1] + face.getHeight() / 4));
        }
    }

    @Test
    public void rightCardMakesItsDinoDizzyAndBringsTheNextSum() {
        BradaTroActivity activity = open();
        ActivityMathPecaboBinding b = activity.binding;
        View right = card(activity, true);
        // disableView must be visible immediately after the tap, before any idle.
        right.performClick();
        assertEquals(View.VISIBLE, b.disableView.getVisibility());
        idle(1500);
        // The dizzy dino is chosen by which of consOp1, consOp2 or consOp3 is the right card.
        View dino = right == b.consOp1 ? b.lvDinoDizzy1 : right == b.consOp2 ? b.lvDinoDizzy2 : b.lvDinoDizzy3;
        assertEquals(View.VISIBLE, dino.getVisibility());
        assertEquals(View.INVISIBLE, b.ivBall.getVisibility());
        // 3000 more, 4500 in all, reaches index 1: its sum and answer are shown, the dino is GONE
        // again and disableView is gone.
        idle(3000);
        assertEquals(1, activity.getCurrentIndex());
        assertEquals(activity.equationSet.get(1).getText(), question(b));
        assertEquals(activity.equationSet.get(1).getResult(), activity.getAnswer());
        assertEquals(View.GONE, dino.getVisibility());
        assertEquals(View.GONE, b.disableView.getVisibility());
    }

    @Test
    public void wrongCardSendsTheBallBackAndTheSumStays() {
        BradaTroActivity activity = open();
        ActivityMathPecaboBinding b = activity.binding;
        // The ball's starting X is kept; 1300 after the wrong tap it has moved, and 1500 later it
        // must be back within half a pixel.
        float startX = b.ivBall.getX();
        String sum = question(b);
        card(activity, false).performClick();
        idle(1300);
        assertTrue(b.ivBall.getX() != startX);
        idle(1500);
        assertEquals(startX, b.ivBall.getX(), 0.5f);
        assertEquals(0, activity.getCurrentIndex());
        assertEquals(sum, question(b));
        // GONE is 8, INVISIBLE 4 and VISIBLE 0, so the bitwise AND of the three visibilities
        // equals GONE only when all three dinos are GONE.
        assertEquals(View.GONE, b.lvDinoDizzy1.getVisibility() & b.lvDinoDizzy2.getVisibility() & b.lvDinoDizzy3.getVisibility());
        assertEquals(View.GONE, b.disableView.getVisibility());
        // busy must be false again once the wrong-tap animation has run.
        assertFalse(activity.busy);
    }

    @Test
    public void fifthRightAnswerReleasesBalloonsThenResultDialogNextOpensTheClassroom() {
        BradaTroActivity activity = open();
        click(playToResultDialog(activity), R.id.nextButton);
        assertTrue(activity.isFinishing());
        assertTrue(shadowOf(activity).getNextStartedActivity().getComponent().getClassName().endsWith(".math.classrooom.MathClassroomActivity"));
    }

    @Test
    public void resultDialogReplayStartsAgainAndCloseLeaves() {
        BradaTroActivity activity = open();
        click(playToResultDialog(activity), R.id.replayButton);
        assertTrue(activity.isFinishing());
        assertEquals(BradaTroActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        // A fresh activity is built because the first is finishing after Replay; Close must finish
        // it without starting any activity.
        BradaTroActivity other = open();
        click(playToResultDialog(other), R.id.closeButton);
        assertTrue(other.isFinishing());
        assertNull(shadowOf(other).getNextStartedActivity());
    }

    @Test
    public void backButtonLeavesTheGame() {
        BradaTroActivity activity = open();
        activity.binding.ivBack.performClick();
        assertTrue(activity.isFinishing());
    }
}

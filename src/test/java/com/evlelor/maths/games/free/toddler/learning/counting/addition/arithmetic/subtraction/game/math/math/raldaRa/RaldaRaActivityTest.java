/*
 * Plays the stair game in which eight rows hold 1 to 8 cells and each offered piece of 1 to 4
 * cells is dropped onto a row with room. A cell whose tag reads "0" is empty; a filled row shows
 * an equation whose parts add up to the row's length. Drops are faked with a touch on the offered
 * piece and reflectively built drag events sent to a row. After the stair is full, the test waits
 * through the win screen, the egg hops, the balloons and the result dialog, then checks where each
 * dialog button leads. Frames are tied to the clock so that each idle wait sets when the delayed
 * steps run.
 */
package com.evlelor.maths.games.free.toddler.learning.counting.addition.arithmetic.subtraction.game.math.math.raldaRa;

import static com.evlelor.maths.games.free.toddler.learning.counting.addition.arithmetic.subtraction.game.math.math.GameSteps.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.animation.ValueAnimator;
import android.content.Context;
import android.view.DragEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.AppState;
import androidx.appcompat.app.AlertDialog;

import com.evlelor.maths.games.free.toddler.learning.counting.addition.arithmetic.subtraction.game.math.R;
import com.evlelor.maths.games.free.toddler.learning.counting.addition.arithmetic.subtraction.game.math.databinding.ActivityRaldaRaBinding;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.util.List;

import kotlin.jvm.internal.Ref;

import raldara.LoopAnimatorListener;

@RunWith(RobolectricTestRunner.class)
public class RaldaRaActivityTest {
    @Before
    public void framesFollowTheClock() {
        // With the choreographer paused, frames run only as the clock moves, one every 16 ms, so
        // animations advance during idle calls.
        ShadowChoreographer.setPaused(true);
        ShadowChoreographer.setFrameDelay(Duration.ofMillis(16));
    }

    private static RaldaRaActivity open() {
        RaldaRaActivity activity = Robolectric.buildActivity(RaldaRaActivity.class).setup().get();
        idle(100);
        return activity;
    }

    private static ViewGroup row(ActivityRaldaRaBinding b, int i) {
        return (ViewGroup) b.linearLay.getChildAt(i);
    }

    private static int empties(ViewGroup row) {
        int n = 0;
        for (int i = 0; i < row.getChildCount(); i++) {
            // A child whose tag reads "0" counts as one empty cell.
            n += "0".equals(row.getChildAt(i).getTag().toString()) ? 1 : 0;
        }
        return n;
    }

    private static int emptiest(ActivityRaldaRaBinding b) {
        int best = 0;
        // Picks the row with the most empty cells; the strict comparison sends ties to the lower
        // row, so on an empty stair row 7 with 8 cells wins.
        for (int i = 1; i < 8; i++) {
            best = empties(row(b, i)) > empties(row(b, best)) ? i : best;
        }
        return best;
    }

    /** A finger on the offered piece, then the drag's start, drop and end on a row. */
    private static void drop(ActivityRaldaRaBinding b, ViewGroup row) {
        // The offered piece's container is both touched and passed as the drag's local state, so
        // the row sees the whole piece as what is dragged.
        b.opLinearLay.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
        for (int action : new int[] {DragEvent.ACTION_DRAG_STARTED, DragEvent.ACTION_DROP, DragEvent.ACTION_DRAG_ENDED}) {
            DragEvent event = ReflectionHelpers.callConstructor(DragEvent.class);
            ReflectionHelpers.setField(event, "mAction", action);
            ReflectionHelpers.setField(event, "mLocalState", b.opLinearLay);
            row.dispatchDragEvent(event);
        }
    }

    /** Robolectric cuts an endless animator down to one repeat: the egg's hops get theirs back. */
    private static void endlessEggHops() {
        // AnimationHandler is not public API, so it is loaded by name and its running callbacks
        // are walked. Only animators whose first listener is a LoopAnimatorListener get an
        // infinite repeat count; all others keep theirs.
        Object handler = ReflectionHelpers.callStaticMethod(ReflectionHelpers.loadClass(RaldaRaActivityTest.class.getClassLoader(), "android.animation.AnimationHandler"), "getInstance");
        for (Object callback : ReflectionHelpers.<List<?>>getField(handler, "mAnimationCallbacks")) {
            if (callback instanceof ValueAnimator && ((ValueAnimator) callback).getListeners().get(0) instanceof LoopAnimatorListener) {
                ReflectionHelpers.setField(callback, "mRepeatCount", ValueAnimator.INFINITE);
            }
        }
    }

    /** Fills the stair with the pieces on offer; each full row's equation adds up to its length. */
    private static AlertDialog playToResultDialog(RaldaRaActivity activity) {
        ActivityRaldaRaBinding b = activity.binding;
        // Each piece goes to the emptiest row, which the drop test below shows always has room for
        // it, so the loop ends only when no piece is offered any more.
        while (b.opLinearLay.getVisibility() == View.VISIBLE) {
            int target = emptiest(b);
            drop(b, row(b, target));
            // When a drop fills a row and the equation is shown, text such as "3+1=4" is split at
            // "=" and "+". Both the sum of the left-hand parts and the right-hand number must
            // equal the row's length, target + 1.
            if (empties(row(b, target)) == 0 && b.eqTxtView.getVisibility() == View.VISIBLE) {
                String[] sides = b.eqTxtView.getText().toString().split("=");
                int sum = 0;
                for (String part : sides[0].split("\\+")) {
                    sum += Integer.parseInt(part);
                }
                assertEquals(target + 1, sum);
                assertEquals(target + 1, Integer.parseInt(sides[1]));
            }
            // The 1100 ms wait lets the next piece be offered before the loop checks again.
            idle(1100);
        }
        endlessEggHops();
        // The hops are made endless first, and after 4500 ms the win layout is shown while every
        // row keeps its i + 1 cells.
        idle(4500);
        assertEquals(View.VISIBLE, b.winLayout.getVisibility());
        for (int i = 0; i < 8; i++) {
            assertEquals(i + 1, row(b, i).getChildCount());
        }
        // Balloons are up after a further 1500 ms and gone 3000 ms later, and by then the result
        // dialog is showing.
        idle(1500);
        assertEquals(View.VISIBLE, b.balloonContainer.getVisibility());
        idle(3000);
        assertEquals(View.GONE, b.balloonContainer.getVisibility());
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        return dialog;
    }

    private static void click(AlertDialog dialog, int id) {
        dialog.findViewById(id).performClick();
        // The 100 ms wait lets the dismissal run before the dialog is checked.
        idle(100);
        assertFalse(dialog.isShowing());
    }

    @Test
    public void opensWithAStairOfEmptyRowsAndAPieceThatFits() {
        ActivityRaldaRaBinding b = open().binding;
        for (int i = 0; i < 8; i++) {
            // At the start row i has i + 1 cells, all empty, and the offered piece is 1 to 4 cells
            // long.
            assertEquals(i + 1, row(b, i).getChildCount());
            assertEquals(i + 1, empties(row(b, i)));
        }
        int piece = b.opLinearLay.getChildCount();
        assertTrue(piece >= 1 && piece <= 4);
        assertEquals(View.VISIBLE, b.opLinearLay.getVisibility());
    }

    @Test
    public void pieceDroppedOnARowWithRoomFillsItFromTheEndAndTheNextPieceComes() {
        ActivityRaldaRaBinding b = open().binding;
        int piece = b.opLinearLay.getChildCount();
        ViewGroup row = row(b, 7);
        // Row 7 has 8 cells and room for any piece. With a 3-cell piece, the last cell's tag
        // becomes "3", cell 4 stays "0" and 5 cells remain empty, because the piece fills the row
        // from its end.
        drop(b, row);
        // The piece disappears as soon as it is dropped, and a new one is offered after 1100 ms.
        assertEquals(View.INVISIBLE, b.opLinearLay.getVisibility());
        assertEquals(8 - piece, empties(row));
        assertEquals(String.valueOf(piece), row.getChildAt(7).getTag().toString());
        assertEquals("0", row.getChildAt(7 - piece).getTag().toString());
        idle(1100);
        assertEquals(View.VISIBLE, b.opLinearLay.getVisibility());
        // The new piece always fits the emptiest row.
        assertTrue(b.opLinearLay.getChildCount() <= empties(row(b, emptiest(b))));
    }

    @Test
    public void pieceDroppedOnARowWithoutRoomStaysAndNothingChanges() {
        ActivityRaldaRaBinding b = open().binding;
        // Row 0 has one cell. A 1-cell piece is placed there first, so row 0 is full and the next
        // drop there has no room whatever the next piece's length.
        if (b.opLinearLay.getChildCount() == 1) {
            drop(b, row(b, 0));
            idle(1100);
        }
        View piece = b.opLinearLay.getChildAt(0);
        drop(b, row(b, 0));
        idle(1100);
        assertEquals(View.VISIBLE, b.opLinearLay.getVisibility());
        // The refused piece is the same view still on offer, and at most the single cell placed
        // above is filled anywhere on the stair.
        assertSame(piece, b.opLinearLay.getChildAt(0));
        int filled = 0;
        for (int i = 0; i < 8; i++) {
            filled += i + 1 - empties(row(b, i));
        }
        assertTrue(filled <= 1);
    }

    @Test
    public void fullStairReleasesBalloonsThenResultDialogNextOpensTheIceCreamGame() {
        RaldaRaActivity activity = open();
        click(playToResultDialog(activity), R.id.nextButton);
        assertTrue(activity.isFinishing());
        assertTrue(shadowOf(activity).getNextStartedActivity().getComponent().getClassName().endsWith(".math.icecream.MathIceCreamMatchActivity"));
    }

    @Test
    public void resultDialogNextOpensSubtractionOnceTheFullVersionIsBought() {
        Context context = RuntimeEnvironment.getApplication();
        // A stored BUY of 1 sends Next to SubtractionQsetActivity instead of the ice-cream game.
        context.getSharedPreferences(context.getString(R.string.BrainApp), Context.MODE_PRIVATE).edit().putInt("BUY", 1).commit();
        RaldaRaActivity activity = open();
        click(playToResultDialog(activity), R.id.nextButton);
        assertTrue(shadowOf(activity).getNextStartedActivity().getComponent().getClassName().endsWith(".math.questionset.SubtractionQsetActivity"));
    }

    @Test
    public void resultDialogReplayStartsTheScreenAgain() {
        RaldaRaActivity activity = open();
        click(playToResultDialog(activity), R.id.replayButton);
        assertTrue(activity.isFinishing());
        assertEquals(RaldaRaActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void resultDialogCloseGoesBackHome() {
        RaldaRaActivity activity = open();
        // The flag is cleared first so that only the close button can have set it.
        AppState.backFromGame = false;
        click(playToResultDialog(activity), R.id.closeButton);
        assertTrue(activity.isFinishing());
        assertTrue(AppState.backFromGame);
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void backButtonLeavesTheGame() {
        RaldaRaActivity activity = open();
        AppState.backFromGame = false;
        activity.binding.ivBack.performClick();
        assertTrue(activity.isFinishing());
        assertTrue(AppState.backFromGame);
    }

    @Test
    public void afterTheWinTheEggHopsCanStillBeCancelled() {
        // The hops listener is built on its own with Kotlin Ref holders for the row (-1), the
        // activity and the animator. The test passes only if calling onAnimationRepeat directly
        // and then cancelling the animator throws nothing.
        ValueAnimator hops = ValueAnimator.ofInt(1, 2);
        Ref.IntRef row = new Ref.IntRef();
        row.element = -1;
        Ref.ObjectRef<ValueAnimator> ref = new Ref.ObjectRef<>();
        ref.element = hops;
        hops.addListener(new LoopAnimatorListener(row, open(), ref));
        hops.start();
        hops.getListeners().get(0).onAnimationRepeat(hops);
        hops.cancel();
    }
}

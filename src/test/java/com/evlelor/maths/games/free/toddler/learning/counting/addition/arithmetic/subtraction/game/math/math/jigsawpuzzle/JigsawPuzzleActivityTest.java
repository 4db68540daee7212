/*
 * Robolectric tests play a jigsaw screen whose 3×3 grid of cells hides a picture. Each cell is
 * tagged with an integer result and shows either that number or an equation for it. Six blocks
 * show the other form of some cell's result. Dropping a block on the cell with an equal tag hides
 * that cell and refills the block with a new tag, and a drop on any other cell changes nothing.
 * Nine right drops solve a picture, and a new picture follows. After two pictures the balloons
 * show and then go, and the result dialog from GameTestBase is returned. The tests check the
 * layout, right and wrong drops, the second picture, and the dialog and back buttons.
 */
package com.evlelor.maths.games.free.toddler.learning.counting.addition.arithmetic.subtraction.game.math.math.jigsawpuzzle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.activity.AppState;
import androidx.appcompat.app.AlertDialog;

import com.evlelor.maths.games.free.toddler.learning.counting.addition.arithmetic.subtraction.game.math.R;
import com.evlelor.maths.games.free.toddler.learning.counting.addition.arithmetic.subtraction.game.math.math.GameTestBase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.HashSet;

import app.databinding.JigsawPuzzleBinding;

@RunWith(RobolectricTestRunner.class)
public class JigsawPuzzleActivityTest extends GameTestBase {
    private static JigsawPuzzleActivity open() {
        JigsawPuzzleActivity activity = Robolectric.buildActivity(JigsawPuzzleActivity.class).setup().get();
        idle(1000);
        return activity;
    }

    private static String text(View v) {
        // Takes the first child of the view group as its TextView, for cells and blocks alike.
        return ((TextView) ((ViewGroup) v).getChildAt(0)).getText().toString();
    }

    /** The number a side shows: the result itself, or its sum or difference. */
    private static int value(String side) {
        // The lookahead keeps each sign with its part, and parseInt accepts a leading + or -:
        // "7-3+2" splits into 7, -3 and +2, which add up to 6. A plain "9" gives 9.
        String[] parts = side.split("(?=[+-])");
        int value = Integer.parseInt(parts[0]);
        for (int i = 1; i < parts.length; i++) {
            value += Integer.parseInt(parts[i]);
        }
        return value;
    }

    private static View cell(JigsawPuzzleBinding b, Object tag) {
        for (int i = 0; i < 9; i++) {
            // equals compares Integer tags by value; the missing tag becomes the failure message.
            if (b.gridLay.getChildAt(i).getTag().equals(tag)) {
                return b.gridLay.getChildAt(i);
            }
        }
        throw new AssertionError(tag);
    }

    private static View block(JigsawPuzzleBinding b) {
        for (View op : new View[] {b.op1, b.op2, b.op3, b.op4, b.op5, b.op6}) {
            // Blocks that are hidden or whose tag is not an Integer are skipped; the first usable
            // one in op1..op6 order is taken.
            if (op.getVisibility() == View.VISIBLE && op.getTag() instanceof Integer) {
                return op;
            }
        }
        throw new AssertionError();
    }

    private static void touchAndDrag(View block, View cell) {
        block.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
        drag(block, cell);
        idle(100);
    }

    private static AlertDialog playToResultDialog(JigsawPuzzleActivity activity) {
        JigsawPuzzleBinding b = activity.binding;
        for (int picture = 0; picture < 2; picture++) {
            // Each right drop refills its block, so nine drops in a row always find a block to
            // use.
            for (int piece = 0; piece < 9; piece++) {
                View block = block(b);
                touchAndDrag(block, cell(b, block.getTag()));
            }
            // 2000 ms lets the solved picture give way to the next.
            idle(2000);
        }
        assertEquals(View.VISIBLE, b.balloonContainer.getVisibility());
        idle(5000);
        assertEquals(View.GONE, b.balloonContainer.getVisibility());
        return resultDialog();
    }

    @Test
    public void opensWithNineDistinctEquationsAndSixBlocksShowingTheOtherSide() {
        JigsawPuzzleBinding b = open().binding;
        assertNotNull(b.imageView.getBackground());
        HashSet<Object> results = new HashSet<>();
        for (int i = 0; i < 9; i++) {
            View cell = b.gridLay.getChildAt(i);
            assertEquals(View.VISIBLE, cell.getVisibility());
            // A cell showing "4+3" must be tagged 7.
            assertEquals(cell.getTag(), value(text(cell)));
            results.add(cell.getTag());
        }
        assertEquals(9, results.size());
        for (View op : new View[] {b.op1, b.op2, b.op3, b.op4, b.op5, b.op6}) {
            View cell = cell(b, op.getTag());
            assertEquals(op.getTag(), value(text(op)));
            // "\\d+" must match the whole text, so exactly one side is a plain number: a cell
            // showing "5+2" pairs with a block showing "7", and a cell showing "7" pairs with a
            // block showing an equation.
            assertNotEquals(text(op).matches("\\d+"), text(cell).matches("\\d+"));
        }
    }

    @Test
    public void rightDropRevealsThePictureAndRefillsTheBlockWhileAWrongOneChangesNothing() {
        JigsawPuzzleBinding b = open().binding;
        View block = block(b);
        Object tag = block.getTag();
        // Cell 0 is used unless it matches the block, in which case cell 1 is used; tags are
        // distinct, so cell 1 cannot match as well.
        View wrong = b.gridLay.getChildAt(b.gridLay.getChildAt(0).getTag().equals(tag) ? 1 : 0);
        touchAndDrag(block, wrong);
        assertEquals(View.VISIBLE, wrong.getVisibility());
        assertEquals(tag, block.getTag());
        View right = cell(b, tag);
        touchAndDrag(block, right);
        assertEquals(View.INVISIBLE, right.getVisibility());
        assertEquals(View.VISIBLE, block.getVisibility());
        // The block is still shown but now has a different result.
        assertNotEquals(tag, block.getTag());
        // The hand hint is gone after the first right drop.
        assertEquals(View.GONE, b.handBtn.getVisibility());
    }

    @Test
    public void aSolvedPictureBringsANewOne() {
        JigsawPuzzleActivity activity = open();
        JigsawPuzzleBinding b = activity.binding;
        // The resource id the background was made from shows whether the picture has changed.
        Object picture = shadowOf(b.imageView.getBackground()).getCreatedFromResId();
        for (int piece = 0; piece < 9; piece++) {
            View block = block(b);
            touchAndDrag(block, cell(b, block.getTag()));
        }
        idle(2000);
        assertNotEquals(picture, shadowOf(b.imageView.getBackground()).getCreatedFromResId());
        for (int i = 0; i < 9; i++) {
            assertEquals(View.VISIBLE, b.gridLay.getChildAt(i).getVisibility());
        }
        // Balloons come only after the second picture.
        assertEquals(View.GONE, b.balloonContainer.getVisibility());
    }

    @Test
    public void twoPicturesReleaseBalloonsThenResultDialogNextOpensNumberBalancing() {
        JigsawPuzzleActivity activity = open();
        click(playToResultDialog(activity), R.id.nextButton);
        assertTrue(activity.isFinishing());
        assertTrue(shadowOf(activity).getNextStartedActivity().getComponent().getClassName().endsWith(".math.jalvafen.JalvaFenActivity"));
    }

    @Test
    public void resultDialogReplayStartsTheScreenAgain() {
        JigsawPuzzleActivity activity = open();
        click(playToResultDialog(activity), R.id.replayButton);
        assertTrue(activity.isFinishing());
        assertEquals(JigsawPuzzleActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void resultDialogCloseAndBackButtonLeaveTheGame() {
        JigsawPuzzleActivity activity = open();
        // backFromGame is static, so it is cleared first; each check then shows what this click
        // did.
        AppState.backFromGame = false;
        click(playToResultDialog(activity), R.id.closeButton);
        assertTrue(activity.isFinishing());
        assertTrue(AppState.backFromGame);
        assertNull(shadowOf(activity).getNextStartedActivity());
        activity = open();
        AppState.backFromGame = false;
        activity.binding.back.performClick();
        assertTrue(activity.isFinishing());
        assertTrue(AppState.backFromGame);
    }
}

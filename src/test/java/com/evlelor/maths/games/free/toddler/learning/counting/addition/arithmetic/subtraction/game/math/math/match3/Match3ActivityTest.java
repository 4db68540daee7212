/*
 * Robolectric tests play a match-three board: a GameView draws a 7×7 BoardModel of Cells in six
 * types, and each test holds a target type, a move count in AppState.match3MovesLeft and a
 * collected count. Robolectric gives the SurfaceView no real surface, so open() installs a holder
 * that draws into a bitmap and starts the view by hand. rig() writes a known board on which
 * swapping (0,2) with (1,2) makes a run. drag() swaps two cells by touch, and settle() waits until
 * the cascades stop and input is back. The tests cover the start, a swap with and without a chain,
 * the hint, reaching the goal and running out of moves.
 */
package com.evlelor.maths.games.free.toddler.learning.counting.addition.arithmetic.subtraction.game.math.math.match3;

import static com.evlelor.maths.games.free.toddler.learning.counting.addition.arithmetic.subtraction.game.math.math.GameSteps.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Point;
import android.view.MotionEvent;
import android.view.View;

import androidx.activity.AppState;
import androidx.appcompat.app.AlertDialog;

import com.evlelor.maths.games.free.toddler.learning.counting.addition.arithmetic.subtraction.game.math.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSurfaceView;

import java.time.Duration;

import model.Cell;

@RunWith(RobolectricTestRunner.class)
public class Match3ActivityTest {
    @Before
    public void framesFollowTheClock() {
        ShadowChoreographer.setPaused(true);
        ShadowChoreographer.setFrameDelay(Duration.ofMillis(16));
    }

    /** Opens the screen and gives the board the surface that a device would create. */
    private static Match3Activity open() {
        Match3Activity activity = Robolectric.buildActivity(Match3Activity.class).setup().get();
        GameView view = activity.binding.gameView;
        Bitmap bitmap = Bitmap.createBitmap(700, 700, Bitmap.Config.ARGB_8888);
        // Each lockCanvas returns a new Canvas over the same 700×700 bitmap, so drawing works
        // without a window.
        view.surfaceHolder = new ShadowSurfaceView.FakeSurfaceHolder() {
            @Override
            public Canvas lockCanvas() {
                return new Canvas(bitmap);
            }
        };
        // surfaceCreated is called by hand, as a device would call it once the surface exists.
        view.surfaceCreated(view.surfaceHolder);
        settle(view);
        return activity;
    }

    /** 3 s, and longer until input is on and the board has stayed still for 2 s (cascades are over). */
    private static void settle(GameView view) {
        String last = "";
        // && binds before ||: the loop always runs 60 steps (3 s), then keeps going while input is
        // off or the board has been still for fewer than 40 steps (2 s). It stops at 600 steps (30
        // s) without failing.
        for (int wait = 0, still = 0; wait < 60 || (!view.inputEnabled || still < 40) && wait < 600; wait++) {
            idle(50);
            String now = java.util.Arrays.deepToString(types(view.board));
            // still counts how many snapshots in a row are unchanged; the first step compares
            // against "" and so starts at 0.
            still = now.equals(last) ? still + 1 : 0;
            last = now;
        }
    }

    private static int[][] types(BoardModel board) {
        int[][] types = new int[board.cells.length][];
        for (int i = 0; i < types.length; i++) {
            types[i] = new int[board.cells[i].length];
            for (int j = 0; j < types[i].length; j++) {
                types[i][j] = board.cells[i][j].type;
            }
        }
        return types;
    }

    /** No run anywhere; the target at (0,0), (0,1) and (1,2), so (0,2) with (1,2) makes a chain. */
    private static void rig(BoardModel board, int chainType) {
        for (Cell[] row : board.cells) {
            for (Cell cell : row) {
                // Neighbours in a row or column differ in (row+col) parity, so this gives a
                // checkerboard of chainType+1 and chainType+2 (mod 6) with no run of three. For
                // chainType 4 the cells alternate between 5 and 0.
                cell.type = (chainType + 1 + (cell.position.row + cell.position.col) % 2) % 6;
            }
        }
        // Row 0 then holds the chain type at columns 0 and 1, and the swap of (0,2) with (1,2)
        // brings a third one into line at (0,2).
        board.cells[0][0].type = board.cells[0][1].type = board.cells[1][2].type = chainType;
    }

    private static void drag(GameView view, Cell from, Cell to) {
        Point a = view.pointFor(from);
        Point b = view.pointFor(to);
        // Each touch lands half a cell width right of and below the point that pointFor gives.
        int half = view.cellWidth / 2;
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, a.x + half, a.y + half, 0));
        // A single move onto the neighbouring cell makes the swap; no up event is sent.
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_MOVE, b.x + half, b.y + half, 0));
        settle(view);
    }

    private static boolean hasRun(BoardModel board) {
        // Checks every horizontal triple in row i and every vertical triple in column i, with j as
        // the start of the triple, from 0 to 4.
        for (int i = 0; i < 7; i++) {
            for (int j = 0; j + 2 < 7; j++) {
                Cell[][] c = board.cells;
                if (c[i][j].type == c[i][j + 1].type && c[i][j].type == c[i][j + 2].type
                        || c[j][i].type == c[j + 1][i].type && c[j][i].type == c[j + 2][i].type) {
                    return true;
                }
            }
        }
        return false;
    }

    private static AlertDialog lastMove(Match3Activity activity) {
        // With one move left, this swap is the last.
        AppState.match3MovesLeft = 1;
        BoardModel board = activity.binding.gameView.board;
        // With chainType at target + 3, the checkerboard types are target + 4 and target + 5, so
        // the rigged board holds no target cookie.
        rig(board, (activity.target + 3) % 6);
        drag(activity.binding.gameView, board.cells[0][2], board.cells[1][2]);
        assertEquals("Moves: 0", activity.binding.movesText.getText().toString());
        // The goal was not reached, so no balloons are shown.
        assertEquals(View.GONE, activity.binding.balloonContainer.getVisibility());
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    @Test
    public void opensWithAFullBoardTheTargetCookieAndTheMoves() {
        Match3Activity activity = open();
        assertEquals("Moves: 20", activity.binding.movesText.getText().toString());
        // The target image is made from the candy resource at index target.
        assertEquals(Match3Activity.candies.get(activity.target).resId,
                shadowOf(activity.binding.targetScoreImage.getDrawable()).getCreatedFromResId());
        BoardModel board = activity.binding.gameView.board;
        for (Cell[] row : board.cells) {
            for (Cell cell : row) {
                assertTrue(cell.type >= 0 && cell.type < 6);
            }
        }
        assertFalse(hasRun(board));
        assertTrue(activity.binding.gameView.inputEnabled);
    }

    /** Row 3 and column 3 each hold two runs of three, apart. */
    @Test
    public void aSecondRunInTheSameRowOrColumnIsAChainToo() {
        BoardModel board = new BoardModel(null);
        for (int r = 0; r < 7; r++) {
            for (int c = 0; c < 7; c++) {
                // Row 3 reads 2,2,2,5,3,3,3 and column 3 reads 3,3,3,5,4,4,4, each two runs of
                // three; every other cell is 0 or 1 by parity, so findMatches finds exactly these
                // four.
                board.cells[r][c] = new Cell(r == 3 ? (c == 3 ? 5 : c / 4 + 2) : c == 3 ? r / 4 + 3 : (r + c) % 2, r, c);
            }
        }
        assertEquals(4, board.findMatches().size());
    }

    @Test
    public void aSwapThatMakesAChainClearsItAndUsesAMove() {
        Match3Activity activity = open();
        BoardModel board = activity.binding.gameView.board;
        rig(board, activity.target);
        drag(activity.binding.gameView, board.cells[0][2], board.cells[1][2]);
        // A chain-making swap takes the moves from 20 to 19.
        assertEquals(19, AppState.match3MovesLeft);
        assertEquals("Moves: 19", activity.binding.movesText.getText().toString());
        // The rigged run is of the target type, so at least one target cookie is collected.
        assertTrue(activity.collected >= 1);
        assertFalse(hasRun(board));
        assertTrue(activity.binding.gameView.inputEnabled);
    }

    @Test
    public void aSwapWithoutAChainSwapsBackAndKeepsTheMove() {
        Match3Activity activity = open();
        BoardModel board = activity.binding.gameView.board;
        rig(board, activity.target);
        int first = board.cells[0][0].type;
        int second = board.cells[1][0].type;
        int collected = activity.collected;
        // After this swap, (0,0) holds chainType+2 and (1,0) holds chainType, and no row or column
        // gets three alike, so the cells swap back.
        drag(activity.binding.gameView, board.cells[0][0], board.cells[1][0]);
        assertEquals(first, board.cells[0][0].type);
        assertEquals(second, board.cells[1][0].type);
        assertEquals("Moves: 20", activity.binding.movesText.getText().toString());
        assertEquals(collected, activity.collected);
        assertTrue(activity.binding.gameView.inputEnabled);
    }

    @Test
    public void hintShowsAChainMakingSwapOnceAndPutsItBack() {
        Match3Activity activity = open();
        GameView view = activity.binding.gameView;
        rig(view.board, activity.target);
        activity.binding.hintButton.performClick();
        // Pressing the hint changes its button image.
        assertEquals(R.drawable.hint2, shadowOf(activity.binding.hintButton.getDrawable()).getCreatedFromResId());
        // At 1050 ms the hint swap is playing and input is off; by 1650 ms input is back and the
        // rigged cells are where they were.
        idle(1050);
        assertFalse(view.inputEnabled);
        idle(600);
        assertTrue(view.inputEnabled);
        assertEquals(activity.target, view.board.cells[0][0].type);
        assertEquals(activity.target, view.board.cells[1][2].type);
        // A second press plays no hint that blocks input, and the hint uses no move.
        activity.binding.hintButton.performClick();
        idle(1100);
        assertTrue(view.inputEnabled);
        assertEquals(20, AppState.match3MovesLeft);
    }

    @Test
    public void reachingTheGoalReleasesBalloonsThenResultDialogNextOpensTheQuestionSet() {
        Match3Activity activity = open();
        BoardModel board = activity.binding.gameView.board;
        // Each pass collects at least one target cookie, so the loop ends once the goal is
        // reached.
        while (activity.collected < Match3Activity.GOAL) {
            rig(board, activity.target);
            drag(activity.binding.gameView, board.cells[0][2], board.cells[1][2]);
        }
        assertEquals(View.VISIBLE, activity.binding.balloonContainer.getVisibility());
        // The dialog waits until the balloons have had their 5000 ms.
        assertNull(ShadowDialog.getLatestDialog());
        idle(5000);
        assertEquals(View.GONE, activity.binding.balloonContainer.getVisibility());
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.nextButton).performClick();
        assertTrue(activity.isFinishing());
        assertTrue(shadowOf(activity).getNextStartedActivity().getComponent().getClassName()
                .endsWith(".math.questionset.AdditionQsetActivity"));
    }

    @Test
    public void lastMoveWithoutTheGoalShowsTheResultDialogWhoseReplayRestarts() {
        Match3Activity activity = open();
        // Replay finishes this activity and starts the same screen anew.
        lastMove(activity).findViewById(R.id.replayButton).performClick();
        assertTrue(activity.isFinishing());
        assertEquals(Match3Activity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void resultDialogCloseGoesBack() {
        Match3Activity activity = open();
        // backFromGame is static, so it is cleared first; the check then proves that the close set
        // it.
        AppState.backFromGame = false;
        lastMove(activity).findViewById(R.id.closeButton).performClick();
        assertTrue(activity.isFinishing());
        assertTrue(AppState.backFromGame);
        assertNull(shadowOf(activity).getNextStartedActivity());
    }
}

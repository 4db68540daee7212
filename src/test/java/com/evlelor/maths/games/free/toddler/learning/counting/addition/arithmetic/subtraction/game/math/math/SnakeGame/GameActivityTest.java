/*
 * Plays the snake screen end to end with paused frames. open waits out the intro until a board and
 * its game exist. eat puts the snake's head on an apple and waits, in real time and on the looper
 * clock, until the game loop takes it. playToResultDialog repeats this through round 6, then waits
 * for the balloons and the result dialog. Right and wrong apples are told apart by
 * AppState.snakeAnswer, and the After method sets finished to stop the game loop.
 */
package com.evlelor.maths.games.free.toddler.learning.counting.addition.arithmetic.subtraction.game.math.math.SnakeGame;

import static com.evlelor.maths.games.free.toddler.learning.counting.addition.arithmetic.subtraction.game.math.math.GameSteps.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Canvas;
import android.view.MotionEvent;
import android.view.View;

import androidx.activity.AppState;
import androidx.appcompat.app.AlertDialog;

import com.evlelor.maths.games.free.toddler.learning.counting.addition.arithmetic.subtraction.game.math.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import snake.FoodItem;
import snake.SnakePart;

@RunWith(RobolectricTestRunner.class)
public class GameActivityTest {
    /**
     * Set in open, so the After method needs each test to have called open.
     */
    private ActivityController<GameActivity> controller;

    @Before
    public void framesFollowTheClock() {
        ShadowChoreographer.setPaused(true);
        // Frames are 16 ms here while the imported GameSteps.idle moves 50 ms at a time, so one
        // idle step can run several frames.
        ShadowChoreographer.setFrameDelay(Duration.ofMillis(16));
    }

    @After
    public void stopTheGameLoop() {
        controller.get().finished = true;
    }

    /** Runs the clock until the screen gets there; its view animations take their own time here. */
    private static void idleUntil(BooleanSupplier there) {
        // Polls every 50 ms of looper time for at most 30000 ms, 600 steps, and then asserts, so a
        // state that never comes fails instead of hanging.
        for (int t = 0; t < 30000 && !there.getAsBoolean(); t += 50) {
            idle(50);
        }
        assertTrue(there.getAsBoolean());
    }

    /** Opens the screen and waits out the intro, after which the board and its game loop start. */
    private GameActivity open() {
        controller = Robolectric.buildActivity(GameActivity.class).setup();
        GameActivity activity = controller.get();
        // The view must exist before its game can be read.
        idleUntil(() -> activity.snakeView != null && activity.snakeView.getSnakeGame() != null);
        return activity;
    }

    private static int count(GameActivity activity, boolean right) {
        int n = 0;
        for (FoodItem food : activity.foods) {
            // With right true this counts active apples whose type equals the answer; with false,
            // active apples whose type differs.
            n += food.active && (food.type == AppState.snakeAnswer) == right ? 1 : 0;
        }
        return n;
    }

    /** The board as a frame shows it, with the snake's head on the given cell. */
    private static void headTo(GameActivity activity, float x, float y) {
        // Index 0 of parts is the head.
        SnakePart head = activity.snakeView.getSnakeGame().snakeController.parts.get(0);
        head.x = x;
        head.y = y;
        // One draw on a bare Canvas runs the view's drawing with the moved head, with no screen
        // needed.
        activity.snakeView.draw(new Canvas());
    }

    /** Steers the head onto an apple, lets the game loop tick, then leaves the head on the empty top row. */
    private static void eat(GameActivity activity, boolean right) throws InterruptedException {
        for (FoodItem food : activity.foods) {
            if (food.active && (food.type == AppState.snakeAnswer) == right) {
                headTo(activity, food.x, food.y);
                // Up to 50 tries of 100 ms real sleep plus 50 ms of looper time; the sleep gives
                // real time to the game loop, which the looper clock alone does not advance.
                for (int t = 0; t < 50 && food.active; t++) {
                    Thread.sleep(100);
                    idle(50);
                }
                assertFalse(food.active);
                // Moved off at once so the next tick cannot take another apple while the round
                // changes.
                headTo(activity, 3, 0);
                return;
            }
        }
        // No active apple of the wanted kind is left.
        throw new AssertionError();
    }

    private static int parts(GameActivity activity) {
        return activity.snakeView.getSnakeGame().snakeController.parts.size();
    }

    private static void fling(View view, float fromX, float fromY, float toX, float toY) {
        // Down, a midpoint move and up, 10 ms apart, so the swipe's direction comes from the start
        // and end points.
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, fromX, fromY, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_MOVE, (fromX + toX) / 2, (fromY + toY) / 2, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(0, 20, MotionEvent.ACTION_UP, toX, toY, 0));
    }

    /** Plays the given rounds (the first one needs one right apple, the others three) up to the result dialog. */
    private static AlertDialog playToResultDialog(GameActivity activity, int rounds) throws InterruptedException {
        for (int r = 0; r < rounds; r++) {
            // round is read once before eating, since eating can advance it.
            for (int i = activity.round == 0 ? 1 : 3; i > 0; i--) {
                eat(activity, true);
            }
            // Waits for either the end of the game or the board enabled again for the next round.
            idleUntil(() -> activity.round == 6 || activity.snakeView.isEnabled());
        }
        assertEquals(6, activity.round);
        idleUntil(() -> activity.binding.balloonContainer.getVisibility() == View.VISIBLE);
        // No dialog exists while the balloons fly; one appears only after the container is GONE.
        assertNull(ShadowDialog.getLatestDialog());
        idleUntil(() -> ShadowDialog.getLatestDialog() != null);
        assertEquals(View.GONE, activity.binding.balloonContainer.getVisibility());
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    /** The first round played, then on to the last one. */
    private GameActivity lastRound() throws InterruptedException {
        GameActivity activity = open();
        eat(activity, true);
        // Set while the board is still disabled after the first apple, so one more round of three
        // apples ends the game at 6.
        activity.round = 5;
        idleUntil(activity.snakeView::isEnabled);
        return activity;
    }

    @Test
    public void opensWithTheEquationAndTwoApplesOneOfThemTheAnswer() {
        GameActivity activity = open();
        int first = Integer.parseInt(activity.binding.text.getText().toString());
        int second = Integer.parseInt(activity.binding.text2.getText().toString());
        String op = activity.binding.add.getText().toString();
        // The answer must match the equation shown: 3 + 4 gives 7, 9 - 4 gives 5, and it is never
        // below 1.
        assertEquals(op.equals("+") ? first + second : first - second, AppState.snakeAnswer);
        assertTrue(AppState.snakeAnswer >= 1);
        assertEquals(View.VISIBLE, activity.binding.mainEquationLay.getVisibility());
        assertEquals(View.GONE, activity.binding.mainEquationLay2.getVisibility());
        assertEquals(2, activity.foods.size());
        assertEquals(1, count(activity, true));
        assertEquals(3, parts(activity));
        assertTrue(activity.snakeView.isEnabled());
    }

    @Test
    public void swipesSteerTheSnakeButNeverStraightBack() {
        GameActivity activity = open();
        fling(activity.snakeView, 100, 300, 100, 100);
        // The head's type after each swipe: an up swipe gives 0, a down swipe right after leaves 0
        // because reversing is refused, and a left swipe gives 3.
        assertEquals(0, activity.snakeView.getSnakeGame().snakeController.parts.get(0).type);
        fling(activity.snakeView, 100, 300, 100, 450);
        assertEquals(0, activity.snakeView.getSnakeGame().snakeController.parts.get(0).type);
        fling(activity.snakeView, 300, 200, 50, 200);
        assertEquals(3, activity.snakeView.getSnakeGame().snakeController.parts.get(0).type);
    }

    @Test
    public void rightAppleGrowsTheSnakeAndTheNextRoundBringsSevenApples() throws InterruptedException {
        GameActivity activity = open();
        eat(activity, true);
        // A right apple takes parts from 3 to 4 and round from 0 to 1, makes the first marker
        // fully opaque, and disables the board while the round changes.
        assertEquals(4, parts(activity));
        assertEquals(1f, activity.binding.markerOne.getAlpha(), 0f);
        assertEquals(1, activity.round);
        assertFalse(activity.snakeView.isEnabled());
        idleUntil(() -> activity.snakeView.isEnabled());
        assertEquals(7, activity.foods.size());
        assertEquals(3, count(activity, true));
        // In the new round the score is back to 0, there are seven apples with three right, and
        // the marker is at half alpha.
        assertEquals(0, activity.snakeView.getSnakeGame().score);
        assertEquals(0.5f, activity.binding.markerOne.getAlpha(), 0f);
        assertTrue(activity.snakeView.isEnabled());
    }

    @Test
    public void wrongAppleShrinksTheSnakeAndTheRoundStays() throws InterruptedException {
        GameActivity activity = open();
        eat(activity, false);
        // A wrong apple takes parts from 3 to 2 and keeps the score at 0; 1100 ms later the round
        // is still 0 with its one right apple active.
        assertEquals(2, parts(activity));
        assertEquals(0, activity.snakeView.getSnakeGame().score);
        idle(1100);
        assertEquals(0, activity.round);
        assertEquals(1, count(activity, true));
        assertTrue(activity.snakeView.isEnabled());
    }

    @Test
    public void sixthRoundReleasesBalloonsThenResultDialogNextOpensMemoryMath() throws InterruptedException {
        GameActivity activity = open();
        // Six rounds take 1 + 5 × 3 = 16 right apples, and Next leaves for
        // Game_MemoryMatchActivity.
        playToResultDialog(activity, 6).findViewById(R.id.nextButton).performClick();
        assertTrue(activity.isFinishing());
        assertTrue(shadowOf(activity).getNextStartedActivity().getComponent().getClassName().endsWith(".memorymath.Game_MemoryMatchActivity"));
    }

    @Test
    public void resultDialogReplayStartsTheScreenAgain() throws InterruptedException {
        GameActivity activity = lastRound();
        // Only round 5 is played here, three right apples, before Replay.
        playToResultDialog(activity, 1).findViewById(R.id.replayButton).performClick();
        assertTrue(activity.isFinishing());
        assertEquals(GameActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void resultDialogCloseGoesBack() throws InterruptedException {
        GameActivity activity = lastRound();
        playToResultDialog(activity, 1).findViewById(R.id.closeButton).performClick();
        assertTrue(activity.isFinishing());
        // Close finishes the screen without starting anything.
        assertNull(shadowOf(activity).getNextStartedActivity());
    }
}

/*
 * Turns snake input and movement back on, but only while moveEnabled is set; GameLoopRunnable
 * clears it at each round end, and TranslateAnimationListener sets it when its animation starts.
 */
package snake.game.ui;

import androidx.activity.AppState;

import com.evlelor.maths.games.free.toddler.learning.counting.addition.arithmetic.subtraction.game.math.math.SnakeGame.GameActivity;

public final class ReenableTouchTask implements Runnable {
    public final GameActivity activity;

    public ReenableTouchTask(
        GameActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        if (this.activity.moveEnabled) {
            this.activity.snakeView.setEnabled(true);
            AppState.snakeMoving = true;
        }
    }
}

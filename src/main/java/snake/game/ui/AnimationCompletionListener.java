/*
 * When the animation ends, swaps the second equation layout for the main one, rebuilds the game
 * from savedState and lets the snake move again, all on the UI thread.
 */
package snake.game.ui;

import android.view.View;
import android.view.animation.Animation;

import androidx.activity.AppState;

import com.evlelor.maths.games.free.toddler.learning.counting.addition.arithmetic.subtraction.game.math.math.SnakeGame.GameActivity;

public final class AnimationCompletionListener implements Animation.AnimationListener {
    public final GameActivity activity;

    public AnimationCompletionListener(
        GameActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        this.activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {

                activity.binding.mainEquationLay2.clearAnimation();
                activity.binding.mainEquationLay2.setVisibility(View.GONE);
                activity.binding.mainEquationLay.setVisibility(View.VISIBLE);
                activity.setupGame(activity.savedState);
                activity.snakeView.setEnabled(true);
                // GameLoopRunnable moves the snake only while snakeMoving is true, so this
                // restarts movement.
                AppState.snakeReady = true;
                AppState.snakeMoving = true;
                // The help gesture comes back only if no touch has cleared helpVisible;
                // GameTouchListener clears it.
                if (activity.helpVisible) {
                    GameActivity.showHelpGesture(activity);
                }

                activity.binding.mainEquationLay.setVisibility(View.VISIBLE);
            }
        });
    }
}

/*
 * Runs when a level animation ends. While round is below 6, it resets the score markers and the
 * score, marks a new round active, and slides in the main equation layout with a new equation.
 * From round 6 on, it shows the balloon container instead.
 */
package snake.game.ui;

import android.graphics.Color;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;

import androidx.activity.AppState;

import constants.GameConstants;

import com.evlelor.maths.games.free.toddler.learning.counting.addition.arithmetic.subtraction.game.math.math.SnakeGame.GameActivity;

public final class LevelAnimationListener implements Animation.AnimationListener {
    public final GameActivity activity;

    public LevelAnimationListener(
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
        Log.d("TAG", "onAnimationEnd: " + AppState.snakeAnswer);
        // GameLoopRunnable advances round at each round end; at 6 or above the balloon path runs.
        if (this.activity.round < 6) {
            this.activity.snakeView.setEnabled(true);
            this.activity.binding.markerThree.setColorFilter(Color.argb(50, 211, 211, 211));
            this.activity.binding.markerTwo.setColorFilter(Color.argb(50, 211, 211, 211));
            this.activity.binding.markerOne.setColorFilter(Color.argb(50, 211, 211, 211));
            this.activity.binding.markerThree.setAlpha(0.5f);
            this.activity.binding.markerTwo.setAlpha(0.5f);
            this.activity.binding.markerOne.setAlpha(0.5f);
            // Resetting score to 0 lets the score switch in GameLoopRunnable start over, and
            // roundActive true lets the next round end be counted.
            this.activity.snakeView.getSnakeGame().score = 0;
            AppState.snakeReady = false;
            this.activity.roundActive = Boolean.valueOf(true);
            // This overrides the setEnabled(true) above and leaves the snake view disabled;
            // AnimationCompletionListener enables it again.
            this.activity.snakeView.setEnabled(false);
            this.activity.binding.mainEquationLay.setVisibility(View.INVISIBLE);
            this.activity.slideIn(this.activity.binding.mainEquationLay);
            this.activity.generateEquation();
            return;
        }
        GameActivity gameActivity = this.activity;
        // Balloons start only if balloonView exists and reports ready; otherwise nothing more
        // happens.
        if (gameActivity.balloonView != null && gameActivity.balloonView.isReady()) {
            Log.d("dsds", "TempData.BALLOON_WIDTH: " + GameConstants.BALLOON_WIDTH);
            this.activity.binding.balloonContainer.setVisibility(View.VISIBLE);
            this.activity.balloonView.start(2);
        }
    }
}

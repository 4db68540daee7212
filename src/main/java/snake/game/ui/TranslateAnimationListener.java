/*
 * Plays the equation slide: at its start it re-enables movement and plays a sparkle, and at its
 * end it starts the stored translate animation on mainEquationLay2 with a move sound. Sounds are
 * skipped while paused.
 */
package snake.game.ui;

import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;

import com.evlelor.maths.games.free.toddler.learning.counting.addition.arithmetic.subtraction.game.math.R;
import com.evlelor.maths.games.free.toddler.learning.counting.addition.arithmetic.subtraction.game.math.math.SnakeGame.GameActivity;

public final class TranslateAnimationListener implements Animation.AnimationListener {
    public final GameActivity activity;

    public final TranslateAnimation animation;

    public TranslateAnimationListener(
        GameActivity activity,
        TranslateAnimation animation) {
        this.activity = activity;
        this.animation = animation;
    }

    @Override
    public void onAnimationStart(Animation animation) {
        // Setting moveEnabled lets ReenableTouchTask turn the snake back on.
        this.activity.moveEnabled = true;

        if(!this.activity.paused) {
            this.activity.player.play(R.raw.random_effect_sparkle);
        }
    }

    @Override
    public void onAnimationRepeat(Animation animation) {

    }

    @Override
    public void onAnimationEnd(Animation animation) {

        // this.animation is the animation given to the constructor, not the one passed to this
        // callback.
        this.activity.binding.mainEquationLay2.startAnimation(this.animation);

        if (!this.activity.paused) {
            this.activity.player.play(R.raw.effect_move);
        }
    }
}

/*
 * Plays sounds around a view animation: a boing when it starts and the count-these-fruits prompt
 * when it ends. Each sound is skipped while the activity reports that it is paused.
 */
package app.evtaza.ui;

import android.view.animation.Animation;

import com.evlelor.maths.games.free.toddler.learning.counting.addition.arithmetic.subtraction.game.math.R;
import com.evlelor.maths.games.free.toddler.learning.counting.addition.arithmetic.subtraction.game.math.math.evtaza.CountDotsActivity;

public final class SoundAnimationListener implements Animation.AnimationListener {

    public final CountDotsActivity activity;

    public SoundAnimationListener(CountDotsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationStart(Animation animation) {
        if (!activity.isPaused()) {
            activity.myMediaPlayer.play(R.raw.random_anim_boing);
        }
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        // The paused state is checked again at the end, because the activity can be paused while
        // the animation runs.
        if (!activity.isPaused()) {
            activity.myMediaPlayer.play(R.raw.can_you_count_these_fruits);
        }
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}

/*
 * Listener for a bounce animation. It plays the boing sound at the start unless the activity is
 * paused. When the animation ends, it calls the static showGroup on the activity, so the next step
 * waits for the bounce to finish.
 */
package app.colorgrid;

import android.view.animation.Animation;

import com.evlelor.maths.games.free.toddler.learning.counting.addition.arithmetic.subtraction.game.math.R;
import com.evlelor.maths.games.free.toddler.learning.counting.addition.arithmetic.subtraction.game.math.math.colorgrid.MathGridActivity;

public final class GridBounceAnimationListener implements Animation.AnimationListener
{

    public final MathGridActivity activity;

    public GridBounceAnimationListener(MathGridActivity mathGridActivity) {
        this.activity = mathGridActivity;
    }

    @Override
    public final void onAnimationRepeat(Animation animation) {
    }

    @Override
    public final void onAnimationStart(Animation animation) {
        if (!activity.paused) {
            activity.soundPlayer.play(R.raw.random_anim_boing);
        }
    }

    @Override
    public final void onAnimationEnd(Animation animation) {
        // Runs even if the activity was paused; only the sound is skipped.
        MathGridActivity.showGroup(activity);
    }
}

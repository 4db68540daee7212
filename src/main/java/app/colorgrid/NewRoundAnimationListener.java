/*
 * Listener for the animation that leads into a new round. It plays the boing sound at the start
 * unless the activity is paused. When the animation ends, it calls populateColors, startRound and
 * resetTiles in that order, so the board changes only after the transition has finished.
 */
package app.colorgrid;

import android.view.animation.Animation;

import com.evlelor.maths.games.free.toddler.learning.counting.addition.arithmetic.subtraction.game.math.R;
import com.evlelor.maths.games.free.toddler.learning.counting.addition.arithmetic.subtraction.game.math.math.colorgrid.MathGridActivity;

public final class NewRoundAnimationListener implements Animation.AnimationListener
{
    public final MathGridActivity activity;

    public NewRoundAnimationListener(MathGridActivity mathGridActivity) {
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
        // These three activity calls run back to back on every animation end, with no paused
        // check.
        activity.populateColors();
        activity.startRound();
        activity.resetTiles();
    }
}

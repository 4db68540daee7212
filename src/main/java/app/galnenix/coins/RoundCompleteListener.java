/*
 * Reacts to the end of a round's closing animation: it shows the dino, plays its animation and a
 * random praise clip, then posts the delayed type 0 step. That step moves the dino off and,
 * through RoundResetListener, starts the next round or ends the game. The order is this listener,
 * then 2000 ms, then DelayedActionRunnable, then RoundResetListener.
 */
package app.galnenix.coins;

import android.view.View;
import android.view.animation.Animation;

import com.evlelor.maths.games.free.toddler.learning.counting.addition.arithmetic.subtraction.game.math.R;
import com.evlelor.maths.games.free.toddler.learning.counting.addition.arithmetic.subtraction.game.math.math.galnenix.GalneNixActivity;

import app.databinding.GalneNixBinding;
import app.media.SoundPlayer;

public final class RoundCompleteListener implements Animation.AnimationListener {
    public final GalneNixBinding binding;
    public final GalneNixActivity activity;
    public final View view;

    public RoundCompleteListener(GalneNixBinding galneNixBinding, GalneNixActivity galneNixActivity, View view) {
        this.binding = galneNixBinding;
        this.activity = galneNixActivity;
        this.view = view;
    }

    @Override
    public final void onAnimationStart(Animation animation) {
    }

    @Override
    public final void onAnimationEnd(Animation animation) {
        // 0 is VISIBLE.
        this.binding.dino.setVisibility(0);
        this.binding.dino.playAnimation();
        if (!this.activity.isPaused) {
            SoundPlayer player = this.activity.myMediaPlayer;

            GalneNixActivity galneNixActivity = this.activity;
            int soundId;
            // Results 1 to 6 each pick a clip. Any other value returned by randomInRange falls to
            // the default, which reuses the clip for 3.
            switch (galneNixActivity.randomInRange(6)) {
                case 1 -> soundId = R.raw.awesome_you_did_it;
                case 2 -> soundId = R.raw.applause_excellent;
                case 3 -> soundId = R.raw.yourbest;
                case 4 -> soundId = R.raw.applause_greatjob;
                case 5 -> soundId = R.raw.applause_intelligent;
                case 6 -> soundId = R.raw.applause_terrific;
                default -> soundId = R.raw.yourbest;
            }

            player.play(soundId);
        }

        // This post is outside the pause check, so the round moves on even when the praise sound
        // was skipped.
        activity.handler.postDelayed(new DelayedActionRunnable(
                activity,       // owner
                view,           // view shown again after the dino leaves
                0               // type: dino exit animation
        ), 2000L);
    }

    @Override
    public final void onAnimationRepeat(Animation animation) {
    }
}

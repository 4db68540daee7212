/*
 * Ends the dino's exit move by rebuilding the screen for the next round, or by closing the game
 * once hintCount reaches 4. The same hintCount check picks the spoken prompt and the branch, so
 * the last round gets no "try another" clip.
 */
package app.galnenix.coins;

import android.util.Log;
import android.view.View;
import android.view.animation.Animation;

import com.evlelor.maths.games.free.toddler.learning.counting.addition.arithmetic.subtraction.game.math.R;
import com.evlelor.maths.games.free.toddler.learning.counting.addition.arithmetic.subtraction.game.math.math.galnenix.GalneNixActivity;

import constants.GameConstants;
import app.databinding.GalneNixBinding;
import app.media.SoundPlayer;

public final class RoundResetListener implements Animation.AnimationListener {
    public final GalneNixActivity activity;
    public final GalneNixBinding binding;
    public final View view;

    public RoundResetListener(GalneNixActivity galneNixActivity, GalneNixBinding galneNixBinding, View view) {
        this.activity = galneNixActivity;
        this.binding = galneNixBinding;
        this.view = view;
    }

    @Override
    public final void onAnimationStart(Animation animation) {
    }

    @Override
    public final void onAnimationEnd(Animation animation) {
        // This runs with the count from before the increment below. A value of 3 still gets a new
        // round and becomes 4, and the call after that takes the final branch.
        if (this.activity.hintCount < 4) {
            SoundPlayer mediaPlayer = this.activity.myMediaPlayer;
            mediaPlayer.play(R.raw.lets_try_another_one);
        }

        // 4 is INVISIBLE, so the dino keeps its layout space. The layouts and the passed view are
        // set back to VISIBLE (0).
        this.binding.dino.setVisibility(4);
        GalneNixActivity galneNixActivity = this.activity;
        View v = this.view;
        GalneNixBinding activityBinding = galneNixActivity.binding;
        activityBinding.dino.setVisibility(4);
        v.setVisibility(0);
        activityBinding.bankLayout.setVisibility(0);
        activityBinding.coinsLayout.setVisibility(0);
        activityBinding.optionsLayout.setVisibility(0);
        // allViews is emptied before setupRound, so the new round starts with an empty list.
        galneNixActivity.allViews.clear();
        if (galneNixActivity.hintCount < 4) {
            galneNixActivity.setupRound();
            galneNixActivity.hintCount++;
            Log.d("sh", "shValue: " + ++galneNixActivity.shValue);
        } else {
            // Last round done: hide the game views and celebrate
            galneNixActivity.binding.optionsLayout.setVisibility(8);
            galneNixActivity.binding.bankLayout.setVisibility(8);
            galneNixActivity.binding.coinsLayout.setVisibility(8);
            galneNixActivity.myMediaPlayer.play(R.raw.clap);
            // Balloons appear only if balloonAnimation reports ready; otherwise the clap is the
            // only finish.
            if (galneNixActivity.balloonAnimation.isReady()) {
                Log.d("dsds", "TempData.BALLOON_WIDTH: " + GameConstants.BALLOON_WIDTH);
                galneNixActivity.binding.balloonLayout.setVisibility(0);
                galneNixActivity.balloonAnimation.start(2);
            }
        }
    }

    @Override
    public final void onAnimationRepeat(Animation animation) {
    }
}

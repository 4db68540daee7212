/*
 * Handles the end of the truck animation by either driving the car in for another round or ending
 * the game with balloons. While the activity's round count is below 5, it hides the board, slides
 * the car's Lottie view across the screen and hands the next step to ResetAnimationListener. From
 * round 5 on, it stops the car sound and the media player, then starts the balloons if their view
 * is ready. All state lives on the shared JalvaFenActivity: its binding, its sound players and its
 * balloon view. Any of these that is read before it has been set makes the callback throw
 * UninitializedPropertyAccessException.
 */
package app.jalvafen.listeners;

import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;

import com.evlelor.maths.games.free.toddler.learning.counting.addition.arithmetic.subtraction.game.math.math.jalvafen.JalvaFenActivity;

import base.Logger;
import constants.GameConstants;
import app.databinding.JalvaFenBinding;
import app.media.SoundPlayer;
import kotlin.jvm.internal.Intrinsics;
import app.util.SoundAndMusicPlayer;
import balloon.BalloonAnimationView;

/**
 * Keeps the activity itself rather than its views, so every step re-reads activity.binding at the
 * moment the animation ends.
 */
public final class CarAnimationListener implements Animation.AnimationListener {
    public final JalvaFenActivity activity;

    public CarAnimationListener(JalvaFenActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onAnimationEnd(Animation animation) {
        JalvaFenBinding binding = this.activity.binding;
        if (binding == null) {
            // Reading an unset lateinit property throws here, so the throw null after it never
            // runs; the same pair guards every field read below.
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // Visibility 4 is View.INVISIBLE: the truck keeps its layout space but is no longer drawn,
        // whichever branch follows.
        binding.truckView.setVisibility(4);

        JalvaFenActivity activity = this.activity;
        // A round count from 0 to 4 sends the car in again; 5 or more falls through to the finale
        // branch.
        if (activity.getRoundCount() < 5) {
            // More rounds left: the car drives in and starts the next round
            binding = activity.binding;
            if (binding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            binding.mainView.setVisibility(4);
            binding = activity.binding;
            if (binding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            binding.carView.setVisibility(0);

            // The car moves only horizontally, from x = -500 to storedProgress + 200 relative to
            // its layout position. With a stored progress of 300 it ends at 500, covering 1000
            // pixels in 4000 ms.
            TranslateAnimation carAnimation = new TranslateAnimation(-500.0F, activity.getStoredProgress() + 200.0F + 0.0F, 0.0F, 0.0F);
            carAnimation.setDuration(4000L);
            binding = activity.binding;
            if (binding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            // startAnimation moves the view while playAnimation runs the Lottie frames, so the car
            // drives and animates at the same time.
            binding.carLottie.startAnimation(carAnimation);
            binding = activity.binding;
            if (binding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            binding.carLottie.playAnimation();
            binding = activity.binding;
            if (binding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            binding.carLottie.setVisibility(0);
            // When this slide ends, ResetAnimationListener rebuilds the round and brings the board
            // back.
            carAnimation.setAnimationListener(new ResetAnimationListener(activity));
        } else {
            SoundAndMusicPlayer carSound = activity.carSound;
            if (carSound == null) {
                Intrinsics.throwUninitializedPropertyAccessException("carSound");
                throw null;
            }
            // Both players are stopped before the balloon step; if either was never set, the
            // method throws here and no balloons appear.
            carSound.stop();

            SoundPlayer player = this.activity.myMediaPlayer;
            if (player == null) {
                Intrinsics.throwUninitializedPropertyAccessException("myMediaPlayer");
                throw null;
            }
            player.stop();

            BalloonAnimationView balloons = activity.balloonAnimation;
            if (balloons == null) {
                Intrinsics.throwUninitializedPropertyAccessException("balloonAnimation");
                throw null;
            }

            // When the balloon view is not ready, nothing more happens: the truck stays hidden and
            // no balloon layer is shown.
            if (balloons.isReady()) {
                Logger.log(GameConstants.BALLOON_WIDTH, "TempData.BALLOON_WIDTH: ", "dsds");
                binding = activity.binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                binding.balloonsLayer.setVisibility(0);

                balloons = activity.balloonAnimation;
                if (balloons == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("balloonAnimation");
                    throw null;
                }
                // Called only after balloonsLayer has been made visible (0 is View.VISIBLE).
                balloons.start(1);
            }
        }

    }

    @Override
    public final void onAnimationStart(Animation animation) {
    }

    @Override
    public final void onAnimationRepeat(Animation animation) {
    }
}

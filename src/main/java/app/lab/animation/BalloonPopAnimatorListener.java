/*
 * Listens to the dino lottie's animator, which LabSubAnimationListener attaches it to, and reacts
 * only when that animation ends. It reads shared state on the subtraction activity. The paused
 * flag decides whether the sound plays, and the attempt counter decides whether the celebration
 * runs. The balloon view's readiness decides whether the balloons show and the completion layout
 * becomes clickable. The cancel, repeat and start callbacks only check their argument for null.
 */
package app.lab.animation;

import android.animation.Animator;
import android.view.View;

import com.evlelor.maths.games.free.toddler.learning.counting.addition.arithmetic.subtraction.game.math.R;
import com.evlelor.maths.games.free.toddler.learning.counting.addition.arithmetic.subtraction.game.math.math.lab.LabSubActivity;

import balloon.BalloonAnimationView;
import app.databinding.LabAdditionBinding;
import app.media.SoundPlayer;
import base.Logger;
import constants.GameConstants;

import kotlin.jvm.internal.Intrinsics;

// Plays a clap when the dino lottie ends; on every second attempt it clears the flask and starts the balloons.
public final class BalloonPopAnimatorListener implements Animator.AnimatorListener {
    public final LabSubActivity activity;

    public BalloonPopAnimatorListener(LabSubActivity labSubActivity) {
        super();
        this.activity = labSubActivity;
    }

    public void onAnimationCancel(Animator animator) {
        Intrinsics.checkNotNullParameter(animator, "animator");
    }

    public void onAnimationRepeat(Animator animator) {
        Intrinsics.checkNotNullParameter(animator, "animator");
    }

    public void onAnimationStart(Animator animator) {
        Intrinsics.checkNotNullParameter(animator, "animator");
    }

    public void onAnimationEnd(Animator animator) {
        // Kotlin's null check throws if the animator argument is null, before any activity state
        // is touched.
        Intrinsics.checkNotNullParameter(animator, "animator");
        if (!activity.paused) {
            SoundPlayer soundPlayer = activity.myMediaPlayer;
            if (soundPlayer == null) {
                // Throws when the activity's player has not been set, so the null assignment after
                // it never runs; the same pattern guards every property read below.
                Intrinsics.throwUninitializedPropertyAccessException("myMediaPlayer");
                soundPlayer = null;
            }
            soundPlayer.play(R.raw.clap);
        }

        int i = activity.attempts;
        // Zero is excluded explicitly because 0 % 2 is 0: attempts 2, 4 and 6 pass, while 0, 1 and
        // 3 skip the whole block.
        if (i != 0 && i % 2 == 0) {
            LabAdditionBinding labAdditionBinding = activity.binding;
            if (labAdditionBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                labAdditionBinding = null;
            }

            // A resource id of 0 leaves the flask image view with no drawable.
            labAdditionBinding.flaskColor.setImageResource(0);
            BalloonAnimationView balloonAnimationView = activity.balloonAnimation;
            if (balloonAnimationView == null) {
                Intrinsics.throwUninitializedPropertyAccessException("balloonAnimation");
                balloonAnimationView = null;
            }

            // When the balloon view is not ready, the flask stays cleared but the balloon
            // container, the balloons and the completion layout's clickability are left as they
            // were.
            if (balloonAnimationView.isReady()) {
                Logger.log(GameConstants.BALLOON_WIDTH, "TempData.BALLOON_WIDTH: ", "dsds");
                labAdditionBinding = activity.binding;
                if (labAdditionBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    labAdditionBinding = null;
                }

                labAdditionBinding.balloonContainer.setVisibility(View.VISIBLE);
                balloonAnimationView = activity.balloonAnimation;
                if (balloonAnimationView == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("balloonAnimation");
                    balloonAnimationView = null;
                }
                balloonAnimationView.start(2);

                labAdditionBinding = activity.binding;
                if (labAdditionBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    labAdditionBinding = null;
                }
                // The completion layout becomes clickable only after the balloons have been
                // started.
                labAdditionBinding.completeLay.setClickable(true);
            }
        }
    }
}

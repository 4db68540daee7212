/*
 * Reacts to the end of an animator on the lab addition screen. It plays a clap unless the activity
 * is paused. Then, when totalCorrect is a nonzero even number, it clears the flask image, and if
 * the balloon view reports ready, it shows the balloon container, starts the balloon with argument
 * 2 and makes the completion layout clickable. The cancel, repeat and start callbacks only check
 * their argument.
 */
package app.lab.animation;

import android.animation.Animator;
import android.view.View;

import balloon.BalloonAnimationView;

import com.evlelor.maths.games.free.toddler.learning.counting.addition.arithmetic.subtraction.game.math.R;
import com.evlelor.maths.games.free.toddler.learning.counting.addition.arithmetic.subtraction.game.math.math.lab.LabAddActivity;

import constants.GameConstants;

import base.Logger;

import app.databinding.LabAdditionBinding;

import app.media.SoundPlayer;

import kotlin.jvm.internal.Intrinsics;

/**
 * Animator listener for the lab screen: plays a clap and, on every second
 * correct answer, shows the balloon animation after an animation ends.
 */
public final class BalloonAnimatorListener implements Animator.AnimatorListener {
    /**
     * Activity whose fields are read afresh at each callback, so values changed after construction
     * are seen.
     */
    public final LabAddActivity activity;

    public BalloonAnimatorListener(LabAddActivity activity) {
        this.activity = activity;
    }

    /**
     * Cancelling does nothing beyond the null check. Android also calls onAnimationEnd after a
     * cancel, so a cancelled animator still plays the clap and may start the balloon.
     */
    @Override
    public final void onAnimationCancel(Animator animator) {
        Intrinsics.checkNotNullParameter(animator, "animator");
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        Intrinsics.checkNotNullParameter(animator, "animator");
        LabAddActivity host = this.activity;
        // Only the clap depends on isPaused. The balloon logic below runs whether or not the
        // activity is paused.
        if (!host.isPaused) {
            SoundPlayer soundPlayer = host.mediaPlayer;
            if (soundPlayer == null) {
                Intrinsics.throwUninitializedPropertyAccessException("myMediaPlayer");
                throw null;
            } else {
                soundPlayer.play(R.raw.clap);
            }
        }
        LabAddActivity host2 = this.activity;
        // Zero is excluded explicitly because 0 % 2 is 0. For example, totalCorrect 4 passes,
        // while 3 and 0 do not, and a negative even value such as -2 would also pass.
        if (host2.totalCorrect != 0 && host2.totalCorrect % 2 == 0) {
            LabAdditionBinding labAddBinding = host2.binding;
            if (labAddBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            } else {
                // The flask image is cleared before isReady is checked, so it is cleared even
                // when the balloon does not play.
                labAddBinding.flaskColor.setImageResource(0);
                BalloonAnimationView balloonAnimationView = host2.balloonAnimation;
                if (balloonAnimationView == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("balloonAnimation");
                    throw null;
                } else if (balloonAnimationView.isReady()) {
                    Logger.log(GameConstants.BALLOON_WIDTH, "TempData.BALLOON_WIDTH: ", "dsds");
                    LabAdditionBinding labAddBinding2 = host2.binding;
                    if (labAddBinding2 != null) {
                        // The container becomes visible before start(2) runs, and completeLay is
                        // made clickable only after that call returns.
                        labAddBinding2.balloonContainer.setVisibility(View.VISIBLE);
                        BalloonAnimationView balloonAnimationView2 = host2.balloonAnimation;
                        if (balloonAnimationView2 != null) {
                            balloonAnimationView2.start(2);
                            LabAdditionBinding labAddBinding3 = host2.binding;
                            if (labAddBinding3 != null) {
                                labAddBinding3.completeLay.setClickable(true);
                            } else {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("balloonAnimation");
                            throw null;
                        }
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                }
            }
        }
    }

    @Override
    public final void onAnimationRepeat(Animator animator) {
        Intrinsics.checkNotNullParameter(animator, "animator");
    }

    @Override
    public final void onAnimationStart(Animator animator) {
        Intrinsics.checkNotNullParameter(animator, "animator");
    }
}

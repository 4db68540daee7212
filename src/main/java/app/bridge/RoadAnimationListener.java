/*
 * Decides what follows a vehicle's road slide, which CarAnimationListener builds. With 5 or more
 * successes, the vehicle and final-stage views are hidden and the egg animation is shown and
 * played. The egg sound plays unless paused, and BalloonAnimatorListener is attached so the
 * balloon follows the egg. Otherwise the road is hidden and the question layout returns, with a
 * new dino entrance and question. In both cases the car sound is paused afterwards.
 */
package app.bridge;

import android.view.animation.Animation;

import com.evlelor.maths.games.free.toddler.learning.counting.addition.arithmetic.subtraction.game.math.R;
import com.evlelor.maths.games.free.toddler.learning.counting.addition.arithmetic.subtraction.game.math.math.bridgemath.BridgeMathActivity;

import app.databinding.ActivityBridgemathBinding;

import app.media.SoundPlayer;

import kotlin.jvm.internal.Intrinsics;
import app.util.SoundAndMusicPlayer;

public final class RoadAnimationListener implements Animation.AnimationListener {
    public final BridgeMathActivity activity;

    public RoadAnimationListener(BridgeMathActivity bridgeMathActivity) {
        this.activity = bridgeMathActivity;
    }

    @Override // android.view.animation.Animation.AnimationListener
    public final void onAnimationRepeat(Animation animation) {
        Intrinsics.checkNotNullParameter(animation, "animation");
    }

    @Override // android.view.animation.Animation.AnimationListener
    public final void onAnimationStart(Animation animation) {
        Intrinsics.checkNotNullParameter(animation, "animation");
    }

    @Override // android.view.animation.Animation.AnimationListener
    public final void onAnimationEnd(Animation animation) {
        Intrinsics.checkNotNullParameter(animation, "animation");
        BridgeMathActivity bridgeMathActivity = this.activity;
        // The threshold matches CarAnimationListener's: with 5 or more successes, the slide ended
        // at screen width / 1.4 instead of off screen.
        if (bridgeMathActivity.successCount >= 5) {
            ActivityBridgemathBinding activityBridgemathBinding = bridgeMathActivity.binding;
            if (activityBridgemathBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            activityBridgemathBinding.vehicleAnimation.setVisibility(4);
            ActivityBridgemathBinding activityBridgemathBinding2 = this.activity.binding;
            if (activityBridgemathBinding2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            activityBridgemathBinding2.finalStageView.setVisibility(4);
            ActivityBridgemathBinding activityBridgemathBinding3 = this.activity.binding;
            if (activityBridgemathBinding3 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            activityBridgemathBinding3.finalStageLayout.setVisibility(4);
            ActivityBridgemathBinding activityBridgemathBinding4 = this.activity.binding;
            if (activityBridgemathBinding4 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            activityBridgemathBinding4.eggAnimation.setVisibility(0);
            ActivityBridgemathBinding activityBridgemathBinding5 = this.activity.binding;
            if (activityBridgemathBinding5 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            activityBridgemathBinding5.eggAnimation.playAnimation();
            BridgeMathActivity bridgeMathActivity2 = this.activity;
            // Only the sound depends on paused. The egg animation and the balloon listener are set
            // up either way.
            if (!bridgeMathActivity2.paused) {
                SoundPlayer soundPlayer = bridgeMathActivity2.myMediaPlayer;
                if (soundPlayer == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("myMediaPlayer");
                    throw null;
                }
                soundPlayer.play(R.raw.egg_crack_and_mamma);
            }
            BridgeMathActivity bridgeMathActivity3 = this.activity;
            ActivityBridgemathBinding activityBridgemathBinding6 = bridgeMathActivity3.binding;
            if (activityBridgemathBinding6 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            // The listener is added after playAnimation has been called, and
            // BalloonAnimatorListener acts only when the egg animation ends.
            activityBridgemathBinding6.eggAnimation.addAnimatorListener(new BalloonAnimatorListener(bridgeMathActivity3));
        } else {
            ActivityBridgemathBinding activityBridgemathBinding7 = bridgeMathActivity.binding;
            if (activityBridgemathBinding7 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            // This reverses CarAnimationListener's swap: the road becomes INVISIBLE and the
            // question layout becomes VISIBLE again.
            activityBridgemathBinding7.roadLayout.setVisibility(4);
            ActivityBridgemathBinding activityBridgemathBinding8 = this.activity.binding;
            if (activityBridgemathBinding8 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            activityBridgemathBinding8.questionLayout.setVisibility(0);
            // The entrance starts before setupQuestion, the same order restart uses in
            // BridgeMathCallbacks.
            this.activity.startDinoEntrance();
            this.activity.setupQuestion();
        }
        BridgeMathActivity bridgeMathActivity4 = this.activity;
        // Runs after both branches. Paired with the play() call made when the crossing began, and
        // skipped when paused in the same way.
        if (bridgeMathActivity4.paused) {
            return;
        }
        SoundAndMusicPlayer carSound = bridgeMathActivity4.carSound;
        if (carSound != null) {
            carSound.pause();
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("carSound");
            throw null;
        }
    }
}

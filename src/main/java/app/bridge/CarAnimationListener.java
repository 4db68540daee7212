/*
 * Drives a vehicle's trip across the road after each question. On start, it plays the activity's
 * car sound unless the game is paused. On end, it stops the vehicle's frame animation and swaps
 * the question layout for the road layout. It then builds a 5-second horizontal slide, stores it
 * in the activity's slideAnimation field, and restarts the looping vehicle animation with that
 * slide. It hands the slide's end to RoadAnimationListener, which either sets up the next question
 * or runs the final egg sequence. The distance depends on successCount: below 5 the vehicle leaves
 * the screen, and from 5 on it stops early and the final-stage views are shown.
 */
package app.bridge;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;

import com.evlelor.maths.games.free.toddler.learning.counting.addition.arithmetic.subtraction.game.math.math.bridgemath.BridgeMathActivity;

import app.databinding.ActivityBridgemathBinding;

import kotlin.jvm.internal.Intrinsics;
import app.util.SoundAndMusicPlayer;

public final class CarAnimationListener implements Animation.AnimationListener {
    public final BridgeMathActivity activity;

    public CarAnimationListener(BridgeMathActivity bridgeMathActivity) {
        this.activity = bridgeMathActivity;
    }

    @Override // android.view.animation.Animation.AnimationListener
    public final void onAnimationRepeat(Animation animation) {
        Intrinsics.checkNotNullParameter(animation, "animation");
    }

    @Override // android.view.animation.Animation.AnimationListener
    public final void onAnimationStart(Animation animation) {
        Intrinsics.checkNotNullParameter(animation, "animation");
        // While paused, the sound is skipped but the animation still runs. RoadAnimationListener
        // skips its matching pause() under the same flag.
        if (this.activity.paused) {
            return;
        }
        SoundAndMusicPlayer carSound = this.activity.carSound;
        if (carSound != null) {
            carSound.play();
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("carSound");
            throw null;
        }
    }

    @Override // android.view.animation.Animation.AnimationListener
    public final void onAnimationEnd(Animation animation) {
        Intrinsics.checkNotNullParameter(animation, "animation");
        ActivityBridgemathBinding activityBridgemathBinding = this.activity.binding;
        if (activityBridgemathBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        activityBridgemathBinding.vehicleAnimation.pauseAnimation();
        BridgeMathActivity bridgeMathActivity = this.activity;
        ActivityBridgemathBinding activityBridgemathBinding2 = bridgeMathActivity.binding;
        if (activityBridgemathBinding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // 4 is View.INVISIBLE. The question layout keeps its space, so the layout does not shift
        // while the road is shown with 0, View.VISIBLE.
        activityBridgemathBinding2.questionLayout.setVisibility(4);
        ActivityBridgemathBinding activityBridgemathBinding3 = bridgeMathActivity.binding;
        if (activityBridgemathBinding3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        activityBridgemathBinding3.roadLayout.setVisibility(0);
        TranslateAnimation translateAnimation;
        // This chooses the slide's end x in pixels from the start at -100. With a 1080-pixel-wide
        // screen, fewer than 5 successes gives a move from -100 to 1080, past the right edge. At 5
        // or more it gives 1080 / 1.4 ≈ 771, so the vehicle stops on screen beside the final
        // stage.
        if (bridgeMathActivity.successCount < 5) {
            translateAnimation = new TranslateAnimation(-100.0f, bridgeMathActivity.getScreenWidth(), 0.0f, 0.0f);
        } else {
            ActivityBridgemathBinding stageBinding = bridgeMathActivity.binding;
            if (stageBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            stageBinding.finalStageView.setVisibility(0);
            ActivityBridgemathBinding stageBinding2 = bridgeMathActivity.binding;
            if (stageBinding2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            stageBinding2.finalStageLayout.setVisibility(0);
            translateAnimation = new TranslateAnimation(-100.0f, bridgeMathActivity.getScreenWidth() / 1.4f, 0.0f, 0.0f);
        }
        // The slide is kept on the activity and read back through that field below, which is why
        // the later null checks name it.
        bridgeMathActivity.slideAnimation = translateAnimation;
        translateAnimation.setDuration(5000L);
        ActivityBridgemathBinding activityBridgemathBinding4 = bridgeMathActivity.binding;
        if (activityBridgemathBinding4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        activityBridgemathBinding4.vehicleAnimation.setVisibility(0);
        ActivityBridgemathBinding activityBridgemathBinding5 = bridgeMathActivity.binding;
        if (activityBridgemathBinding5 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // This drops any view animation still attached from the previous trip, so the new slide
        // starts from x = -100.
        activityBridgemathBinding5.vehicleAnimation.clearAnimation();
        ActivityBridgemathBinding activityBridgemathBinding6 = bridgeMathActivity.binding;
        if (activityBridgemathBinding6 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        activityBridgemathBinding6.vehicleAnimation.playAnimation();
        ActivityBridgemathBinding activityBridgemathBinding7 = bridgeMathActivity.binding;
        if (activityBridgemathBinding7 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // A repeat count of -1 keeps the vehicle's frame animation looping for the whole slide.
        // onAnimationEnd above paused it.
        activityBridgemathBinding7.vehicleAnimation.setRepeatCount(-1);
        ActivityBridgemathBinding activityBridgemathBinding8 = bridgeMathActivity.binding;
        if (activityBridgemathBinding8 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        View vehicleView = activityBridgemathBinding8.vehicleAnimation;
        TranslateAnimation translateAnimation2 = bridgeMathActivity.slideAnimation;
        if (translateAnimation2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("tanim2");
            throw null;
        }
        vehicleView.startAnimation(translateAnimation2);
        TranslateAnimation translateAnimation3 = bridgeMathActivity.slideAnimation;
        if (translateAnimation3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("tanim2");
            throw null;
        }
        // A view animation only begins on the next drawn frame. Attaching the listener right after
        // startAnimation, inside this same callback, still catches the slide's end.
        translateAnimation3.setAnimationListener(new RoadAnimationListener(bridgeMathActivity));
        if (bridgeMathActivity.successCount == 5) {
            ActivityBridgemathBinding activityBridgemathBinding9 = bridgeMathActivity.binding;
            if (activityBridgemathBinding9 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            activityBridgemathBinding9.finalStageLayout.setVisibility(0);
            ActivityBridgemathBinding activityBridgemathBinding10 = bridgeMathActivity.binding;
            if (activityBridgemathBinding10 != null) {
                activityBridgemathBinding10.finalStageView.setVisibility(0);
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
        }
    }
}

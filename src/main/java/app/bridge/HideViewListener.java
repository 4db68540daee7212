/*
 * Runs after an animation finishes on a given view. It removes that view and the activity's
 * final-stage view with 8, View.GONE, so they no longer take layout space. It then redraws the
 * progress image for the current successCount. The constructor takes the view to hide, so one
 * class serves any view whose exit animation should end this way.
 */
package app.bridge;

import android.view.View;
import android.view.animation.Animation;

import com.evlelor.maths.games.free.toddler.learning.counting.addition.arithmetic.subtraction.game.math.math.bridgemath.BridgeMathActivity;

import app.databinding.ActivityBridgemathBinding;

import kotlin.jvm.internal.Intrinsics;

public final class HideViewListener implements Animation.AnimationListener {
    public final View view;

    public final BridgeMathActivity activity;

    public HideViewListener(View view, BridgeMathActivity bridgeMathActivity) {
        this.view = view;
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
        this.view.setVisibility(8);
        ActivityBridgemathBinding activityBridgemathBinding = this.activity.binding;
        if (activityBridgemathBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        activityBridgemathBinding.finalStageView.setVisibility(8);
        BridgeMathActivity bridgeMathActivity = this.activity;
        // The image reflects successCount as it stands when the animation ends. For example, after
        // the third correct answer it is set to 3.
        bridgeMathActivity.setProgressImage(bridgeMathActivity.successCount);
    }
}

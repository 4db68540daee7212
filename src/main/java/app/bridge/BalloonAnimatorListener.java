/*
 * Starts the balloon sequence once a watched animation finishes. RoadAnimationListener attaches it
 * to the egg animation. The end callback reads the activity's lateinit balloonAnimation and
 * binding fields. Only when that view reports it is ready does it show the balloon layout and
 * start the balloon animation. The other three callbacks only reject a null argument.
 */
package app.bridge;

import android.animation.Animator;

import com.evlelor.maths.games.free.toddler.learning.counting.addition.arithmetic.subtraction.game.math.math.bridgemath.BridgeMathActivity;

import base.Logger;

import constants.GameConstants;

import balloon.BalloonAnimationView;

import app.databinding.ActivityBridgemathBinding;

import kotlin.jvm.internal.Intrinsics;

public final class BalloonAnimatorListener implements Animator.AnimatorListener {
    public final BridgeMathActivity activity;

    public BalloonAnimatorListener(BridgeMathActivity bridgeMathActivity) {
        this.activity = bridgeMathActivity;
    }

    @Override // android.animation.Animator.AnimatorListener
    public final void onAnimationCancel(Animator animator) {
        Intrinsics.checkNotNullParameter(animator, "animator");
    }

    @Override // android.animation.Animator.AnimatorListener
    public final void onAnimationRepeat(Animator animator) {
        Intrinsics.checkNotNullParameter(animator, "animator");
    }

    @Override // android.animation.Animator.AnimatorListener
    public final void onAnimationStart(Animator animator) {
        Intrinsics.checkNotNullParameter(animator, "animator");
    }

    @Override // android.animation.Animator.AnimatorListener
    public final void onAnimationEnd(Animator animator) {
        Intrinsics.checkNotNullParameter(animator, "animator");
        BridgeMathActivity bridgeMathActivity = this.activity;
        BalloonAnimationView balloonAnimationView = bridgeMathActivity.balloonAnimation;
        // This follows Kotlin lateinit semantics: reading the field before it is assigned throws,
        // so the "throw null" after it is never reached.
        if (balloonAnimationView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("balloonAnimation");
            throw null;
        }
        // When the balloon view is not ready, the callback does nothing and nothing here retries,
        // so the balloon layout stays as it was.
        if (balloonAnimationView.isReady()) {
            Logger.log(GameConstants.BALLOON_WIDTH, "TempData.BALLOON_WIDTH: ", "dsds");
            ActivityBridgemathBinding activityBridgemathBinding = bridgeMathActivity.binding;
            if (activityBridgemathBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            // 0 is View.VISIBLE. The layout is shown before start() so the animation plays in a
            // visible container.
            activityBridgemathBinding.balloonLayout.setVisibility(0);
            // The field is read again rather than reusing the earlier local, so it gets a second
            // uninitialized check.
            BalloonAnimationView balloonAnimationView2 = bridgeMathActivity.balloonAnimation;
            if (balloonAnimationView2 != null) {
                balloonAnimationView2.start(1);
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("balloonAnimation");
                throw null;
            }
        }
    }
}

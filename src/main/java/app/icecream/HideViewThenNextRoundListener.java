/*
 * Animation listener that, when its animation ends, hides one view and triggers the ice cream
 * activity's chewing animation; the start and repeat callbacks do nothing beyond a null check on
 * their argument.
 */
package app.icecream;

import android.view.View;
import android.view.animation.Animation;

import com.evlelor.maths.games.free.toddler.learning.counting.addition.arithmetic.subtraction.game.math.math.icecream.MathIceCreamMatchActivity;

import kotlin.jvm.internal.Intrinsics;

public final class HideViewThenNextRoundListener implements Animation.AnimationListener {
    public final MathIceCreamMatchActivity activity;
    public final View view;

    public HideViewThenNextRoundListener(View view, MathIceCreamMatchActivity activity) {
        this.view = view;
        this.activity = activity;
    }

    @Override
    public final void onAnimationStart(Animation animation) {
        Intrinsics.checkNotNullParameter(animation, "animation");
    }

    @Override
    public final void onAnimationEnd(Animation animation) {
        Intrinsics.checkNotNullParameter(animation, "animation");
        // 4 is View.INVISIBLE, so surrounding views keep their positions. The hide happens before
        // playChewingAnimation is called on the stored activity.
        this.view.setVisibility(4);
        MathIceCreamMatchActivity.playChewingAnimation(activity);
    }

    @Override
    public final void onAnimationRepeat(Animation animation) {
        Intrinsics.checkNotNullParameter(animation, "animation");
    }
}

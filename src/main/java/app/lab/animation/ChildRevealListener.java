/*
 * Animation listener used by SequentialViewRunnable for the views that slide up from below; when
 * that slide finishes it reveals one placeholder in the shared option shadow layout, and its start
 * and repeat callbacks only null-check their argument.
 */
package app.lab.animation;

import android.view.View;
import android.view.animation.Animation;

import app.databinding.LabAdditionBinding;
import com.evlelor.maths.games.free.toddler.learning.counting.addition.arithmetic.subtraction.game.math.math.lab.LabSubActivity;

import kotlin.jvm.internal.Intrinsics;

public final class ChildRevealListener implements Animation.AnimationListener {
    public final LabSubActivity activity;
    public final int index;

    public ChildRevealListener(LabSubActivity activity, int index) {
        this.activity = activity;
        this.index = index;
    }

    public void onAnimationRepeat(Animation animation) {
        Intrinsics.checkNotNullParameter(animation, "animation");
    }

    public void onAnimationStart(Animation animation) {
        Intrinsics.checkNotNullParameter(animation, "animation");
    }

    public void onAnimationEnd(Animation animation) {
        Intrinsics.checkNotNullParameter(animation, "animation");
        LabAdditionBinding labAdditionBinding = activity.binding;
        if (labAdditionBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            labAdditionBinding = null;
        }
        // Index is the slid view's position, so the placeholder shown is the one before it: view 2
        // reveals child 1, view 3 reveals child 2.
        labAdditionBinding.optionShadowLay.getChildAt(index - 1).setVisibility(View.VISIBLE);
    }
}

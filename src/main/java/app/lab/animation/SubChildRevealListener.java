/*
 * Ends the slide-in of a view that arrives from the right in SequentialViewRunnable. With no
 * correct answers yet it goes straight to the activity's completion step. Otherwise it turns the
 * touch listeners back on and reveals the placeholder before the view.
 */
package app.lab.animation;

import android.view.View;
import android.view.animation.Animation;

import app.databinding.LabAdditionBinding;
import com.evlelor.maths.games.free.toddler.learning.counting.addition.arithmetic.subtraction.game.math.math.lab.LabSubActivity;

import kotlin.jvm.internal.Intrinsics;

public final class SubChildRevealListener implements Animation.AnimationListener {
    public final LabSubActivity activity;
    public final int index;

    public SubChildRevealListener(LabSubActivity activity, int index) {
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
        LabSubActivity labSubActivity = activity;
        // A correctCount of 0 takes the completion branch, so no placeholder is revealed and touch
        // stays as it was.
        if (labSubActivity.correctCount == 0) {
            LabSubActivity.showCompletion(labSubActivity);
        } else {
            labSubActivity.enableTouchListeners();
            LabAdditionBinding labAdditionBinding = activity.binding;
            if (labAdditionBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                labAdditionBinding = null;
            }
            // One-based like the other reveal listeners: index 4 shows child 3 and index 5 shows
            // child 4.
            labAdditionBinding.optionShadowLay.getChildAt(index - 1).setVisibility(View.VISIBLE);
        }
    }
}

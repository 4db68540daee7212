/*
 * Listener for the upper layout's slide, attached by SlideInAnimatorListener. At the start it
 * plays the random_gone sound unless the activity is paused, and it hides the upper shadow so the
 * shadow disappears while the layout is still moving. At the end it hides the layout itself and
 * hands control to the activity's completion step.
 */
package app.lab.animation;

import android.view.View;
import android.view.animation.Animation;

import com.evlelor.maths.games.free.toddler.learning.counting.addition.arithmetic.subtraction.game.math.R;
import com.evlelor.maths.games.free.toddler.learning.counting.addition.arithmetic.subtraction.game.math.math.lab.LabSubActivity;

import app.databinding.LabAdditionBinding;
import app.media.SoundPlayer;

import kotlin.jvm.internal.Intrinsics;

public final class HideSoundAnimListener implements Animation.AnimationListener {
    public final LabSubActivity activity;

    public HideSoundAnimListener(LabSubActivity labSubActivity) {
        super();
        this.activity = labSubActivity;
    }

    public void onAnimationRepeat(Animation animation) {
        Intrinsics.checkNotNullParameter(animation, "animation");
    }

    public void onAnimationStart(Animation animation) {
        Intrinsics.checkNotNullParameter(animation, "animation");
        LabSubActivity labSubActivity = activity;
        if (!labSubActivity.paused) {
            SoundPlayer soundPlayer = labSubActivity.myMediaPlayer;
            if (soundPlayer == null) {
                Intrinsics.throwUninitializedPropertyAccessException("myMediaPlayer");
                soundPlayer = null;
            }
            soundPlayer.play(R.raw.random_gone);
        }
        LabAdditionBinding labAdditionBinding = activity.binding;
        if (labAdditionBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            labAdditionBinding = null;
        }
        // INVISIBLE keeps the shadow's space in the layout, so neighbouring views do not shift
        // when it disappears.
        labAdditionBinding.upperShadowLay.setVisibility(View.INVISIBLE);
    }

    public void onAnimationEnd(Animation animation) {
        Intrinsics.checkNotNullParameter(animation, "animation");
        LabAdditionBinding labAdditionBinding = activity.binding;
        if (labAdditionBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            labAdditionBinding = null;
        }
        // Hidden before showCompletion is called, so the upper layout is already invisible when
        // the completion step runs.
        labAdditionBinding.upperLay.setVisibility(View.INVISIBLE);
        LabSubActivity.showCompletion(activity);
    }
}

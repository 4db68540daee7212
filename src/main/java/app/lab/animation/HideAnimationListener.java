/*
 * Handles the upper-layout slide-out on the lab addition screen. At start it plays a disappearing
 * sound unless paused and hides the shadow layout. At end it hides the upper layout and then calls
 * LabAddActivity.showCharacter. Unlike ClearViewsAnimationListener, it leaves allViews untouched,
 * so the collected numbers stay in place after the slide.
 */
package app.lab.animation;

import android.view.View;
import android.view.animation.Animation;

import com.evlelor.maths.games.free.toddler.learning.counting.addition.arithmetic.subtraction.game.math.R;
import com.evlelor.maths.games.free.toddler.learning.counting.addition.arithmetic.subtraction.game.math.math.lab.LabAddActivity;

import app.databinding.LabAdditionBinding;

import app.media.SoundPlayer;

import kotlin.jvm.internal.Intrinsics;

/**
 * Animation listener that hides the upper layout and shows the character
 * after the animation ends. Also hides the shadow layout on start.
 */
public final class HideAnimationListener implements Animation.AnimationListener {
    /**
     * Activity whose binding, pause flag and sound player are read at each callback, not at
     * construction, so later changes to them are seen.
     */
    public final LabAddActivity activity;

    public HideAnimationListener(LabAddActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onAnimationEnd(Animation animation) {
        Intrinsics.checkNotNullParameter(animation, "animation");
        LabAdditionBinding labAddBinding = this.activity.binding;
        if (labAddBinding != null) {
            labAddBinding.upperLay.setVisibility(View.INVISIBLE);
            LabAddActivity.showCharacter(this.activity);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
    }

    @Override
    public final void onAnimationRepeat(Animation animation) {
        Intrinsics.checkNotNullParameter(animation, "animation");
    }

    @Override
    public final void onAnimationStart(Animation animation) {
        Intrinsics.checkNotNullParameter(animation, "animation");
        LabAddActivity host = this.activity;
        // Only the sound depends on isPaused. The shadow layout below is hidden whether or not the
        // activity is paused.
        if (!host.isPaused) {
            SoundPlayer soundPlayer = host.mediaPlayer;
            if (soundPlayer != null) {
                soundPlayer.play(R.raw.random_gone);
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("myMediaPlayer");
                throw null;
            }
        }
        // An unset binding throws here after the sound has already been played.
        LabAdditionBinding labAddBinding = this.activity.binding;
        if (labAddBinding != null) {
            labAddBinding.upperShadowLay.setVisibility(View.INVISIBLE);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
    }
}

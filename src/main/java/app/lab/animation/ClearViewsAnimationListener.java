/*
 * Reacts to the upper-layout slide-out on the lab addition screen. At start it plays a
 * disappearing sound unless paused and hides the shadow layout. At end it empties allViews, hides
 * the upper layout and calls LabAddActivity.showCharacter. It differs from HideAnimationListener
 * only in clearing allViews.
 */
package app.lab.animation;

import android.view.View;
import android.view.animation.Animation;

import com.evlelor.maths.games.free.toddler.learning.counting.addition.arithmetic.subtraction.game.math.R;
import com.evlelor.maths.games.free.toddler.learning.counting.addition.arithmetic.subtraction.game.math.math.lab.LabAddActivity;

import app.databinding.LabAdditionBinding;

import java.util.ArrayList;

import app.media.SoundPlayer;

import kotlin.jvm.internal.Intrinsics;

/**
 * Animation listener that clears the numbers view list, hides the upper layout,
 * and shows the character after the animation ends.
 */
public final class ClearViewsAnimationListener implements Animation.AnimationListener {
    public final LabAddActivity activity;

    public ClearViewsAnimationListener(LabAddActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onAnimationEnd(Animation animation) {
        Intrinsics.checkNotNullParameter(animation, "animation");
        // allViews is checked before binding, so an unset allViews throws before any view changes,
        // while an unset binding throws after the list is already cleared.
        ArrayList<Integer> arrayList = this.activity.allViews;
        if (arrayList != null) {
            // After this, readers of allViews such as ViewSequenceRunnable find zero entries, and
            // their size checks skip the number sounds.
            arrayList.clear();
            LabAdditionBinding labAddBinding = this.activity.binding;
            if (labAddBinding != null) {
                labAddBinding.upperLay.setVisibility(View.INVISIBLE);
                LabAddActivity.showCharacter(this.activity);
                return;
            }
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        Intrinsics.throwUninitializedPropertyAccessException("allViews");
        throw null;
    }

    @Override
    public final void onAnimationRepeat(Animation animation) {
        Intrinsics.checkNotNullParameter(animation, "animation");
    }

    @Override
    public final void onAnimationStart(Animation animation) {
        Intrinsics.checkNotNullParameter(animation, "animation");
        LabAddActivity host = this.activity;
        // Only the sound depends on isPaused. The shadow layout below is hidden even while the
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
        LabAdditionBinding labAddBinding = this.activity.binding;
        if (labAddBinding != null) {
            labAddBinding.upperShadowLay.setVisibility(View.INVISIBLE);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
    }
}

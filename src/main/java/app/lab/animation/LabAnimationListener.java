package app.lab.animation;

import android.view.animation.Animation;

import androidx.appcompat.widget.d1_2;

import com.evlelor.maths.games.free.toddler.learning.counting.addition.arithmetic.subtraction.game.math.R;
import com.evlelor.maths.games.free.toddler.learning.counting.addition.arithmetic.subtraction.game.math.math.lab.LabAddActivity;

import app.databinding.LabAdditionBinding;

import app.media.SoundPlayer;

import kotlin.jvm.internal.Intrinsics;

/**
 * Animation listener for the lab screen: starts the dino animation and posts
 * a delayed task after the current animation ends, and plays a sound on start.
 */
public final class LabAnimationListener implements Animation.AnimationListener {
    public final LabAddActivity activity;

    public LabAnimationListener(LabAddActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onAnimationEnd(Animation animation) {
        Intrinsics.checkNotNullParameter(animation, "animation");
        LabAdditionBinding labAddBinding = this.activity.binding;
        if (labAddBinding != null) {
            // The dino pauses at once, and the d1_2 task follows 1000 ms later on the main looper. A
            // null binding throws NullPointerException.
            labAddBinding.dino.pauseAnimation();
            this.activity.handler.postDelayed(new d1_2(this.activity, 2), 1000);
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
        // The boing is skipped while the activity is paused. Nothing else happens on start.
        if (!host.isPaused) {
            SoundPlayer soundPlayer = host.mediaPlayer;
            if (soundPlayer != null) {
                soundPlayer.play(R.raw.random_anim_boing);
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("myMediaPlayer");
                throw null;
            }
        }
    }
}

/*
 * Performs the same 800 ms slide of the upper layout to the right as SlideInAnimatorListener, but
 * with its own inline listener. That listener hides the upper shadow and plays the random_gone
 * sound as the slide begins. At the end it clears the activity's allViews tag list, hides the
 * upper layout and calls showCompletion. Unlike HideSoundAnimListener, it plays the sound here
 * without reading the paused flag.
 */
package app.lab.animation;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;

import com.evlelor.maths.games.free.toddler.learning.counting.addition.arithmetic.subtraction.game.math.R;
import com.evlelor.maths.games.free.toddler.learning.counting.addition.arithmetic.subtraction.game.math.math.lab.LabSubActivity;

import app.databinding.LabAdditionBinding;
import app.media.SoundPlayer;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

public final class SlideOutAnimatorListener extends AnimatorListenerAdapter {
    public final LabSubActivity activity;

    public SlideOutAnimatorListener(LabSubActivity labSubActivity) {
        super();
        this.activity = labSubActivity;
    }

    public void onAnimationEnd(Animator animator) {
        Intrinsics.checkNotNullParameter(animator, "animation");
        super.onAnimationEnd(animator);

        LabAdditionBinding labAdditionBinding;
        // ABSOLUTE offsets: x goes from 0 to 2000 px while y stays 0.
        TranslateAnimation translateAnimation = new TranslateAnimation(
                Animation.ABSOLUTE, 0.0f, Animation.ABSOLUTE, 2000.0f, Animation.ABSOLUTE, 0.0f, Animation.ABSOLUTE, 0.0f);
        translateAnimation.setDuration(800);

        labAdditionBinding = activity.binding;
        if (labAdditionBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            labAdditionBinding = null;
        }
        // The layout is shown before the slide so it is visible while moving off.
        labAdditionBinding.upperLay.setVisibility(View.VISIBLE);

        labAdditionBinding = activity.binding;
        if (labAdditionBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            labAdditionBinding = null;
        }
        labAdditionBinding.upperLay.startAnimation(translateAnimation);

        // Built as an anonymous class, so it reads activity from the enclosing listener each time
        // one of its callbacks runs.
        translateAnimation.setAnimationListener(new Animation.AnimationListener() {
            public void onAnimationRepeat(Animation animation) {
                Intrinsics.checkNotNullParameter(animation, "animation");
            }

            public void onAnimationStart(Animation animation) {
                Intrinsics.checkNotNullParameter(animation, "animation");

                LabAdditionBinding labAdditionBinding2 = activity.binding;
                if (labAdditionBinding2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    labAdditionBinding2 = null;
                }
                // The shadow is hidden at the start, so it vanishes at once while the layout is
                // still sliding.
                labAdditionBinding2.upperShadowLay.setVisibility(View.INVISIBLE);

                SoundPlayer soundPlayer = activity.myMediaPlayer;
                if (soundPlayer == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("myMediaPlayer");
                    soundPlayer = null;
                }
                soundPlayer.play(R.raw.random_gone);
            }

            public void onAnimationEnd(Animation animation) {
                Intrinsics.checkNotNullParameter(animation, "animation");

                ArrayList<Integer> viewTags = activity.allViews;
                if (viewTags == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("allViews");
                    viewTags = null;
                }
                // The tag list is emptied here, so it is already empty when showCompletion is
                // called.
                viewTags.clear();

                LabAdditionBinding labAdditionBinding2 = activity.binding;
                if (labAdditionBinding2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    labAdditionBinding2 = null;
                }
                // Hides the layout but keeps its space, so nothing around it shifts.
                labAdditionBinding2.upperLay.setVisibility(View.INVISIBLE);
                LabSubActivity.showCompletion(activity);
            }
        });
    }
}

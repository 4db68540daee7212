/*
 * Chains the classroom character entrances. Each time a move animation ends, the current
 * character's animation is cleared and the next character is shown, started and announced with a
 * sound. Once the last index is reached, control passes to the activity's completion step. The
 * index lives in a shared reference holder, so each callback sees the value the previous callback
 * advanced.
 */
package app.classroom;

import android.util.Log;
import android.view.View;
import android.view.animation.Animation;

import com.airbnb.lottie.LottieAnimationView;
import com.evlelor.maths.games.free.toddler.learning.counting.addition.arithmetic.subtraction.game.math.R;
import com.evlelor.maths.games.free.toddler.learning.counting.addition.arithmetic.subtraction.game.math.math.classrooom.MathClassroomActivity;

import kotlin.jvm.internal.Ref;

import java.util.ArrayList;

import app.media.SoundPlayer;

import kotlin.jvm.internal.Intrinsics;

public final class CharacterAnimationListener implements Animation.AnimationListener {
    public final Ref.IntRef state;
    public final MathClassroomActivity activity;

    public CharacterAnimationListener(Ref.IntRef state, MathClassroomActivity activity) {
        this.state = state;
        this.activity = activity;
    }

    @Override
    public void onAnimationStart(Animation animation) {

    }

    @Override
    public void onAnimationEnd(Animation animation) {
        // state.element is shared and advanced here; characters 0 to 3 play one after another, so the
        // list needs at least four entries.
        int index = state.element;
        // Indexes 0 to 2 still have a successor to reveal. At 3 the chain is over and the else
        // path hands off to playTadaAndEnable.
        if (index < 3) {
            ArrayList<LottieAnimationView> arrayList = activity.characters;
            // A null list means the activity has not set up its characters yet. The Kotlin helper
            // throws an UninitializedPropertyAccessException naming the property, so the following
            // throw is never reached.
            if (arrayList == null) {
                Intrinsics.throwUninitializedPropertyAccessException("arrayListChar");
                throw null;
            }
            arrayList.get(index).clearAnimation();
            ArrayList<LottieAnimationView> arrayList2 = activity.characters;
            if (arrayList2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("arrayListChar");
                throw null;
            }
            // The pre-increment makes the character shown here and the one started on the next
            // line the same. For example, at index 1, character 1 is cleared and character 2 is
            // shown and started.
            arrayList2.get(++state.element).setVisibility(View.VISIBLE);
            ArrayList<LottieAnimationView> arrayList3 = activity.characters;
            if (arrayList3 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("arrayListChar");
                throw null;
            }
            arrayList3.get(state.element).startAnimation(activity.moveAnimation);
            MathClassroomActivity activity = this.activity;
            // While the activity is paused, only the appear sound is skipped. The visual chain
            // still advances.
            if (!activity.paused) {
                SoundPlayer soundPlayer = activity.myMediaPlayer;
                if (soundPlayer == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("myMediaPlayer");
                    throw null;
                }
                soundPlayer.play(R.raw.appear);
            }
            Log.e("Anim", Intrinsics.stringPlus("", Integer.valueOf(state.element)));
            return;
        }
        activity.playTadaAndEnable();
    }

    @Override
    public void onAnimationRepeat(Animation animation) {

    }
};

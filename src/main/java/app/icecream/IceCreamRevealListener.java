/*
 * Drives the stick reveal, and the start of the first bar row, from a ValueAnimator's updates.
 * Each update parses the animated value as an int. On 1, 2 and 3 it makes the matching stick view
 * visible and, unless the activity is paused, plays a click. The activity's firstStickFlag,
 * secondStickFlag and thirdStickFlag are shared state: each is cleared the first time its value is
 * seen, so a value that several frames report acts only once. The value 3 also starts
 * rowOneAnimator and attaches a BarRowOneListener to it.
 */
package app.icecream;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.util.Log;

import app.databinding.ActivityIceCreamBinding;
import app.media.SoundPlayer;
import com.evlelor.maths.games.free.toddler.learning.counting.addition.arithmetic.subtraction.game.math.R;
import com.evlelor.maths.games.free.toddler.learning.counting.addition.arithmetic.subtraction.game.math.math.icecream.MathIceCreamMatchActivity;

import java.util.Collections;

import kotlin.jvm.internal.Intrinsics;

public final class IceCreamRevealListener implements ValueAnimator.AnimatorUpdateListener {
    public final MathIceCreamMatchActivity activity;

    public IceCreamRevealListener(MathIceCreamMatchActivity activity) {
        this.activity = activity;
    }

    // Shows the three sticks one by one as the animated value reaches 1, 2 and 3
    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        MathIceCreamMatchActivity activity = this.activity;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        Intrinsics.checkNotNullParameter(valueAnimator, "valueAnimator");
        // Example: frames reporting 1, 1, 2 show the first stick once, because firstStickFlag is
        // already false on the second 1, and then show the second stick.
        if (Integer.parseInt(valueAnimator.getAnimatedValue().toString()) == 1 && activity.firstStickFlag) {
            Log.e("VA ", Intrinsics.stringPlus("", Integer.valueOf(Integer.parseInt(valueAnimator.getAnimatedValue().toString()))));
            activity.firstStickFlag = false;
            ActivityIceCreamBinding activityBinding2 = activity.binding;
            if (activityBinding2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            activityBinding2.firstStickView.setVisibility(0);
            // The stick becomes visible even while paused; only the click sound is skipped.
            if (!activity.paused) {
                SoundPlayer soundPlayer = activity.mediaPlayer;
                if (soundPlayer == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mediaPlayer");
                    throw null;
                }
                soundPlayer.play(R.raw.click);
            }
        }
        if (Integer.parseInt(valueAnimator.getAnimatedValue().toString()) == 2 && activity.secondStickFlag) {
            Log.e("VA ", Intrinsics.stringPlus("", Integer.valueOf(Integer.parseInt(valueAnimator.getAnimatedValue().toString()))));
            activity.secondStickFlag = false;
            ActivityIceCreamBinding activityBinding22 = activity.binding;
            if (activityBinding22 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            activityBinding22.secondStickView.setVisibility(0);
            if (!activity.paused) {
                SoundPlayer soundPlayer2 = activity.mediaPlayer;
                if (soundPlayer2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mediaPlayer");
                    throw null;
                }
                soundPlayer2.play(R.raw.click);
            }
        }
        // The third stick also starts the first bar row, so that row begins only after all three
        // sticks are visible.
        if (Integer.parseInt(valueAnimator.getAnimatedValue().toString()) == 3 && activity.thirdStickFlag) {
            Log.e("VA ", Intrinsics.stringPlus("", Integer.valueOf(Integer.parseInt(valueAnimator.getAnimatedValue().toString()))));
            activity.thirdStickFlag = false;
            ActivityIceCreamBinding activityBinding23 = activity.binding;
            if (activityBinding23 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            activityBinding23.thirdStickView.setVisibility(0);
            if (!activity.paused) {
                SoundPlayer soundPlayer3 = activity.mediaPlayer;
                if (soundPlayer3 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mediaPlayer");
                    throw null;
                }
                soundPlayer3.play(R.raw.click);
            }
            // firstNumber is copied into a local here and used for both the stick's tag and the
            // BarRowOneListener, so a later change on the activity reaches neither.
            int firstNumber = activity.firstNumber;
            // Runs 1 to 5 over 400 ms and is kept in rowOneAnimator so the bar-row listener can be
            // attached to it below.
            ValueAnimator barAnimator = ValueAnimator.ofInt(1, 5);
            Intrinsics.checkNotNullExpressionValue(barAnimator, "ofInt(1, 5)");
            activity.rowOneAnimator = barAnimator;
            barAnimator.setDuration(400L);
            ValueAnimator valueAnimator2 = activity.rowOneAnimator;
            if (valueAnimator2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("rowOneAnimator");
                throw null;
            }
            valueAnimator2.start();
            ActivityIceCreamBinding activityBinding24 = activity.binding;
            if (activityBinding24 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            activityBinding24.firstStickView.setTag(Integer.valueOf(firstNumber));
            // Both bar lists are reshuffled each time the value 3 acts, before the row-one
            // listener is created.
            Collections.shuffle(activity.arrBars);
            Collections.shuffle(activity.arrTopBars);
            Animator animator = activity.rowOneAnimator;
            // Although it is added after start(), this listener still receives the row-one
            // animator's later callbacks, such as its end 400 ms on.
            if (animator != null) {
                animator.addListener(new BarRowOneListener(activity, firstNumber));
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("rowOneAnimator");
                throw null;
            }
        }
    }
}

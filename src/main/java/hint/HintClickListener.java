/*
 * Handles a tap on the lion for either question set by switching its animation to the happy one,
 * playing it, playing the greeting and handing the view to the screen's own lock helper. Type 1
 * casts the owner to the addition screen and reads its late-set binding and sound player through
 * checked reads. Every other type casts it to the subtraction screen and reads those fields
 * directly.
 */
package hint;

import android.view.View;

import com.airbnb.lottie.LottieAnimationView;
import com.evlelor.maths.games.free.toddler.learning.counting.addition.arithmetic.subtraction.game.math.R;
import com.evlelor.maths.games.free.toddler.learning.counting.addition.arithmetic.subtraction.game.math.math.questionset.AdditionQsetActivity;
import com.evlelor.maths.games.free.toddler.learning.counting.addition.arithmetic.subtraction.game.math.math.questionset.SubtractionQsetActivity;

import base.BaseActivity;
import databinding.ActivityQsetBinding;
import app.media.SoundPlayer;
import kotlin.jvm.internal.Intrinsics;

/**
 * A tap on the question sets' lion: the happy animation, "hey friends, I am Leo", and no more taps
 * for two seconds. Kind 1 is the addition set, kind 2 the subtraction set.
 */
public final class HintClickListener implements View.OnClickListener {
    public final int type;
    public final BaseActivity owner;

    public HintClickListener(BaseActivity owner, int type) {
        this.type = type;
        this.owner = owner;
    }

    @Override
    public final void onClick(View v) {
        if (type == 1) {
            AdditionQsetActivity activity = (AdditionQsetActivity) this.owner;
            // A null owner passes the cast and is caught here, so the listener throws before any
            // view is touched.
            Intrinsics.checkNotNullParameter(activity, "this$0");
            ActivityQsetBinding binding = activity.binding;
            // binding is read fresh before each use, and an unset one throws
            // UninitializedPropertyAccessException instead of a plain NullPointerException.
            if (binding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            // The character switches to the happy animation before it starts and before its
            // voice line plays.
            binding.lottieCh.setAnimation("Cave/old_lio_happy.json");
            binding = activity.binding;
            if (binding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            binding.lottieCh.playAnimation();
            SoundPlayer mp = activity.mediaPlayer;
            if (mp == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mediaPlayer");
                throw null;
            }
            mp.play(R.raw.hey_freinds_i_am_leo);
            binding = activity.binding;
            if (binding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            LottieAnimationView lottieView = binding.lottieCh;
            Intrinsics.checkNotNullExpressionValue(lottieView, "binding.lottieCh");
            // The addition screen's helper is pauseLottie and the subtraction screen's is
            // freezeLottie; both receive the lion view after the sound has started.
            activity.pauseLottie(lottieView);
            return;
        }
        SubtractionQsetActivity activity = (SubtractionQsetActivity) this.owner;
        activity.binding.lottieCh.setAnimation("Cave/old_lio_happy.json");
        activity.binding.lottieCh.playAnimation();
        activity.mediaPlayer.play(R.raw.hey_freinds_i_am_leo);
        activity.freezeLottie(activity.binding.lottieCh);
    }
}

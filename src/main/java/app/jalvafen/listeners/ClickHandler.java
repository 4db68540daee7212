package app.jalvafen.listeners;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.airbnb.lottie.LottieAnimationView;
import com.evlelor.maths.games.free.toddler.learning.counting.addition.arithmetic.subtraction.game.math.R;
/* Types 0 and 1 join the build with their screens (number balancing, addition question set).
import com.evlelor.maths.games.free.toddler.learning.counting.addition.arithmetic.subtraction.game.math.math.jalvafen.JalvaFenActivity;
import com.evlelor.maths.games.free.toddler.learning.counting.addition.arithmetic.subtraction.game.math.math.questionset.AdditionQsetActivity;
*/
import com.evlelor.maths.games.free.toddler.learning.counting.addition.arithmetic.subtraction.game.math.math.tapdinomath.MathWakaDinoActivity;

import base.BaseActivity;
/*
import app.databinding.ActivityQsetBinding;
*/
import app.media.SoundPlayer;
import kotlin.jvm.internal.Intrinsics;

/**
 * One click listener shared by three screens. The type chooses the behaviour, and the owner must
 * be the matching activity, or the cast throws ClassCastException.
 */
public final class ClickHandler implements View.OnClickListener {
    public final int type;
    public final BaseActivity owner;

    public ClickHandler(BaseActivity owner, int type) {
        this.type = type;
        this.owner = owner;
    }

    @Override
    public final void onClick(View v) {
        // 0 is the number balancing back button, 1 is the question-set character tap, and any
        // other value is the dino game back button.
        switch (type) {
            /* Joins the build with number balancing and the addition question set.
            case 0: {
                JalvaFenActivity activity = (JalvaFenActivity) this.owner;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                SoundPlayer player = activity.soundPlayer;
                if (player == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("myMediaPlayer");
                    throw null;
                }
                // Stops whatever is playing before the click sound starts, so the two do not
                // overlap.
                player.stop();
                // The field is read and checked again before each use.
                player = activity.soundPlayer;
                if (player == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("myMediaPlayer");
                    throw null;
                }
                player.play(R.raw.click);
                activity.onBackPressed();
                return;
            }
            case 1: {
                AdditionQsetActivity activity = (AdditionQsetActivity) this.owner;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                ActivityQsetBinding binding = activity.binding;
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
                binding.lottieCh.f();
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
                activity.pauseLottie(lottieView);
                return;
            }
            */
            default: {
                MathWakaDinoActivity activity = (MathWakaDinoActivity) this.owner;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                Intrinsics.checkNotNullExpressionValue(v, "v");
                Animation animation = AnimationUtils.loadAnimation(activity, R.anim.bounce_low);
                // A 100 ms bounce keeps the feedback short, because the screen is left right after
                // it.
                animation.setDuration(100L);
                v.startAnimation(animation);
                // Back is triggered before the click sound plays, and the sound still goes through
                // this activity's player.
                activity.onBackPressed();
                SoundPlayer player = activity.mediaPlayer;
                if (player == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mediaPlayer");
                    throw null;
                }
                player.play(R.raw.click);

            }
        }
    }
};

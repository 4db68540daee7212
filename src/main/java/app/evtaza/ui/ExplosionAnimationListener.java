/*
 * Finishes the explosion step of a round in the count-dots game. When the explosion animation
 * ends, the exploding view is hidden and the supplied image shown. The active side (0 for the
 * bunny, otherwise Leo) then has its character image and count hidden while the explosion sound
 * plays. The side also picks the three Lottie views passed to the activity's startBunnyLottie, and
 * then the activity moves to the next round.
 */
package app.evtaza.ui;

import android.view.View;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;
import com.evlelor.maths.games.free.toddler.learning.counting.addition.arithmetic.subtraction.game.math.R;
import com.evlelor.maths.games.free.toddler.learning.counting.addition.arithmetic.subtraction.game.math.math.evtaza.CountDotsActivity;

import app.databinding.CountDotsBinding;

public final class ExplosionAnimationListener implements Animation.AnimationListener {
    public final CountDotsActivity activity;

    public final View view;
    public final ImageView imageView;
    public final TextView textView;

    public ExplosionAnimationListener(CountDotsActivity activity, View view, ImageView imageView, TextView textView){
        this.activity = activity;
        this.view = view;
        this.imageView = imageView;
        this.textView = textView;
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        CountDotsBinding binding = activity.binding;
        view.setVisibility(View.INVISIBLE);
        imageView.setVisibility(View.VISIBLE);

        LottieAnimationView openCaveLottie;
        LottieAnimationView landLottie;
        ImageView lottie;

        // Side 0 pairs the bunny's views with the openCaveLottieLeo cave. Any other side pairs
        // Leo's views with openCaveLottieBob.
        if (activity.side == 0) {
            // clearAnimation ends any view animation still running on the character image, so a
            // running animation cannot undo the hiding that follows.
            binding.bunnyImage.clearAnimation();
            binding.bunnyImage.setVisibility(View.INVISIBLE);
            binding.bunnyCount.setVisibility(View.INVISIBLE);

            activity.myMediaPlayer.stop();
            activity.myMediaPlayer.play(R.raw.explosion);
            textView.setVisibility(View.INVISIBLE);

            lottie = binding.bunnyLottie;
            landLottie = binding.bunnyLandLottie;
            openCaveLottie = binding.openCaveLottieLeo;
        } else {
            binding.leoImage.clearAnimation();
            binding.leoImage.setVisibility(View.INVISIBLE);
            binding.leoCount.setVisibility(View.INVISIBLE);

            activity.myMediaPlayer.stop();
            activity.myMediaPlayer.play(R.raw.explosion);
            textView.setVisibility(View.INVISIBLE);


            lottie = binding.leoLottie;
            landLottie = binding.leoLandLottie;
            openCaveLottie = binding.openCaveLottieBob;
        }
        // startBunnyLottie gets the views chosen above and runs before nextRound, so it does not
        // see any state that nextRound changes.
        CountDotsActivity.Companion.startBunnyLottie(activity, view, lottie, landLottie, openCaveLottie);
        activity.nextRound();
    }
    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}

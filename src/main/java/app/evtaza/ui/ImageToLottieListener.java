/*
 * Ends the image slide started by BunnyLeoAnimatorListener. When the slide starts, a cheer plays
 * unless the activity is paused: girl_yay for side 0, yayy otherwise. When the slide ends, the
 * image is cleared and hidden, the Lottie view is shown and played, and the extra view is hidden.
 * Half a second later, a CountDotsRunnable built with argument 1 is posted on the activity's
 * shared handler.
 */
package app.evtaza.ui;

import android.os.Handler;
import android.view.View;
import android.view.animation.Animation;
import android.widget.ImageView;

import com.airbnb.lottie.LottieAnimationView;
import com.evlelor.maths.games.free.toddler.learning.counting.addition.arithmetic.subtraction.game.math.R;
import com.evlelor.maths.games.free.toddler.learning.counting.addition.arithmetic.subtraction.game.math.math.evtaza.CountDotsActivity;

import app.databinding.CountDotsBinding;
import app.tasks.CountDotsRunnable;

public final class ImageToLottieListener implements Animation.AnimationListener {
    public final CountDotsActivity activity;

    public final ImageView imageView;
    public final LottieAnimationView lottieView;
    public final View view;

    public ImageToLottieListener(CountDotsActivity activity, ImageView imageView, LottieAnimationView lottieView, View view){
        this.activity = activity;
        this.imageView = imageView;
        this.lottieView = lottieView;
        this.view = view;
    }

    @Override
    public void onAnimationStart(Animation animation) {
        if(activity.side == 0) {
            if(!activity.isPaused()) activity.myMediaPlayer.play(R.raw.girl_yay);
        }
        else {
            if(!activity.isPaused()) activity.myMediaPlayer.play(R.raw.yayy);
        }
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        final CountDotsBinding binding = activity.binding;
        // clearAnimation detaches the finished slide, so the INVISIBLE setting below is not
        // overridden by it.
        imageView.clearAnimation();
        imageView.setVisibility(View.INVISIBLE);

        lottieView.setVisibility(View.VISIBLE);
        lottieView.playAnimation();

        view.setVisibility(View.INVISIBLE);
        // Only side 0 swaps the bunny hint for the done marker. The other side leaves both views
        // unchanged.
        if(activity.side == 0) {
            binding.bunnyHint.setVisibility(View.INVISIBLE);
            binding.bunnyDone.setVisibility(View.VISIBLE);
        }

        Handler handler = activity.handler;
        handler.postDelayed(new CountDotsRunnable(activity, binding, 1), 500);
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}

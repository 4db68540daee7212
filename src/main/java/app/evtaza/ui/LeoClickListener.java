/*
 * Handles a tap on the Leo character. It swaps the given Lottie view to the happy Leo animation,
 * plays it, and plays the girl_yay sound through the activity's shared media player.
 */
package app.evtaza.ui;

import android.view.View;

import com.airbnb.lottie.LottieAnimationView;
import com.evlelor.maths.games.free.toddler.learning.counting.addition.arithmetic.subtraction.game.math.R;
import com.evlelor.maths.games.free.toddler.learning.counting.addition.arithmetic.subtraction.game.math.math.evtaza.CountDotsActivity;

public final class LeoClickListener implements View.OnClickListener {

    public final LottieAnimationView leoAnimation;
    public final CountDotsActivity activity;

    public LeoClickListener(LottieAnimationView leoAnimation, CountDotsActivity activity){
        this.leoAnimation = leoAnimation;
        this.activity = activity;
    }
    @Override
    public void onClick(View v) {
        // Setting the asset replaces the view's earlier composition before playback starts, so
        // each tap replays this clip.
        leoAnimation.setAnimation("Cave/old_lio_happy.json");
        leoAnimation.playAnimation();
        activity.myMediaPlayer.play(R.raw.girl_yay);
    }
}

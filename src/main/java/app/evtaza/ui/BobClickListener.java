/*
 * Handles a tap on the Bob character. It swaps the given Lottie view to the old-age Bob animation,
 * plays it, and plays the yayy sound through the activity's shared media player.
 */
package app.evtaza.ui;

import android.view.View;

import com.airbnb.lottie.LottieAnimationView;
import com.evlelor.maths.games.free.toddler.learning.counting.addition.arithmetic.subtraction.game.math.R;
import com.evlelor.maths.games.free.toddler.learning.counting.addition.arithmetic.subtraction.game.math.math.evtaza.CountDotsActivity;

public final class BobClickListener implements View.OnClickListener {
    public final LottieAnimationView bobAnimation;
    public final CountDotsActivity activity;


    public BobClickListener(LottieAnimationView bobAnimation , CountDotsActivity activity) {
        this.bobAnimation = bobAnimation;
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Setting the asset replaces the view's earlier composition before playback starts, so
        // each tap plays this clip.
        bobAnimation.setAnimation("Cave/old_age_bob.json");
        bobAnimation.playAnimation();
        activity.myMediaPlayer.play(R.raw.yayy);
    }
}

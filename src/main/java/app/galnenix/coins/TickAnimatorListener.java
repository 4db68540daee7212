/*
 * Runs once the animator it listens to ends, then starts two view animations at the same moment.
 * The chosen tile slides down by its own height while fading out, and the bank layout plays a
 * one-shot zoom. The tile's animation reports to CoinAnimationListener. The bank's reports to
 * RoundCompleteListener, which also receives the tile.
 */
package app.galnenix.coins;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.AnimationUtils;
import android.view.animation.TranslateAnimation;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.evlelor.maths.games.free.toddler.learning.counting.addition.arithmetic.subtraction.game.math.R;
import com.evlelor.maths.games.free.toddler.learning.counting.addition.arithmetic.subtraction.game.math.math.galnenix.GalneNixActivity;

import app.databinding.GalneNixBinding;

/**
 * When the equation has been read out, the right coin drops into the bank while the coin counter
 * shows (CoinAnimationListener) and the bank bounces; the bounce's end brings the praise, the dino
 * and then the next round or the finish (RoundCompleteListener).
 */
public final class TickAnimatorListener extends AnimatorListenerAdapter {
    public final ConstraintLayout tile;
    public final GalneNixActivity activity;

    public TickAnimatorListener(ConstraintLayout tile, GalneNixActivity activity) {
        this.tile = tile;
        this.activity = activity;
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        // The binding is read when the animation ends, not at construction, so it is whatever the
        // activity holds at that moment.
        GalneNixBinding binding = activity.binding;
        AnimationSet drop = new AnimationSet(true);
        // Y moves from 0 to 1 times the tile's own height, so a tile 100 px tall drops 100 px; X
        // stays put.
        drop.addAnimation(new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 1f));
        drop.addAnimation(new AlphaAnimation(1f, 0f));
        // AnimationSet passes this duration to both children, so the slide and the fade finish
        // together after 800 ms.
        drop.setDuration(800L);
        // The coin stays gone until the next round slides the tiles in again.
        drop.setFillAfter(true);
        drop.setAnimationListener(new CoinAnimationListener(activity));
        tile.startAnimation(drop);
        Animation bounce = AnimationUtils.loadAnimation(activity, R.anim.zoomin_zoomout_once);
        bounce.setAnimationListener(new RoundCompleteListener(binding, activity, tile));
        binding.bankLayout.startAnimation(bounce);
    }
}

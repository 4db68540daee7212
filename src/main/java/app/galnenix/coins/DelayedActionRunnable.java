/*
 * Runs one of two delayed steps that the handler posts. Type 0 moves the dino across
 * GalneNixActivity by dinoDistance and hands the rest of the round to RoundResetListener when the
 * move ends. Type 1 drives the car in JalvaFenActivity with the given animation and its sound.
 */
package app.galnenix.coins;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;

import com.evlelor.maths.games.free.toddler.learning.counting.addition.arithmetic.subtraction.game.math.math.galnenix.GalneNixActivity;
import com.evlelor.maths.games.free.toddler.learning.counting.addition.arithmetic.subtraction.game.math.math.jalvafen.JalvaFenActivity;

import base.BaseActivity;
import app.databinding.GalneNixBinding;

/**
 * type picks the action, and owner and target must match it or the casts throw ClassCastException.
 * Type 0 needs GalneNixActivity and View, type 1 needs JalvaFenActivity and
 * TranslateAnimation. (The question set's type 2 is drag.DragMismatchTask's type 2.)
 */
public final class DelayedActionRunnable implements Runnable {
    /**
     * Any value other than 0 or 1 makes run() do nothing.
     */
    public final int type;
    public final Object target;
    public final BaseActivity owner;

    public DelayedActionRunnable(BaseActivity owner, Object target, int type) {
        this.type = type;
        this.owner = owner;
        this.target = target;
    }
    @Override
    public final void run() {
        switch (type) {
            case 0: {
                final GalneNixActivity activity = (GalneNixActivity) owner;
                final View v = (View) target;

                GalneNixBinding binding = activity.binding;
                // Slides 0 to dinoDistance along x only, over 1500 ms; RoundResetListener then
                // hides the dino and rebuilds or ends the round.
                Animation dinoComesAnim = new TranslateAnimation(0.0f, activity.dinoDistance, 0.0f, 0.0f);
                dinoComesAnim.setDuration(1500L);
                int count = activity.dinoShowCount;
                // dinoShowCount counts up to 4 and then stays there; for example 3 becomes 4, and
                // 4 stays 4.
                if (count < 4) {
                    count++;
                    activity.dinoShowCount = count;
                }

                binding.dino.setVisibility(View.VISIBLE);
                binding.dino.startAnimation(dinoComesAnim);
                dinoComesAnim.setAnimationListener(new RoundResetListener(activity, binding, v));
                break;
            }
            case 1: {
                final JalvaFenActivity activity1 = (JalvaFenActivity) owner;
                final TranslateAnimation crossAnim = (TranslateAnimation) target;

                activity1.binding.carView.startAnimation(crossAnim);
                activity1.binding.carView.playAnimation();

                // The car still moves while paused; only its sound is skipped.
                if (!activity1.isPaused()) {
                    activity1.carSound.play();
                }

                break;
            }
        }
    }

}

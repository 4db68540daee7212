/*
 * Finishes the car's drive-in by rebuilding the round on the shared activity and returning to the
 * board. The steps run in a fixed order: prepareWeights, setupRound and checkBalance come first,
 * then the board is shown and the car layer hidden, then the car sound stops and the next intro
 * begins.
 */
package app.jalvafen.listeners;

import android.view.animation.Animation;

import com.evlelor.maths.games.free.toddler.learning.counting.addition.arithmetic.subtraction.game.math.math.jalvafen.JalvaFenActivity;

import app.databinding.JalvaFenBinding;
import kotlin.jvm.internal.Intrinsics;
import app.util.SoundAndMusicPlayer;

/**
 * When the car run ends, prepares the next round, swaps the car layer for the board, and calls
 * startIntroAnimation.
 */
public final class ResetAnimationListener implements Animation.AnimationListener {
    public final JalvaFenActivity activity;

    public ResetAnimationListener(JalvaFenActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onAnimationEnd(Animation animation) {
        JalvaFenActivity activity = this.activity;

        // These three activity calls run before any view changes, so the round is already rebuilt
        // when mainView becomes visible.
        activity.prepareWeights();
        this.activity.setupRound();
        this.activity.checkBalance();
        activity = this.activity;
        JalvaFenBinding binding = activity.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        android.view.View layout = binding.mainView;

        // 0 is View.VISIBLE and 4 is View.INVISIBLE: the board is shown and the car layer is
        // hidden.
        layout.setVisibility(0);
        binding = this.activity.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        layout = binding.carView;

        layout.setVisibility(4);
        // If carSound was never set, this throws after the board is already visible, and
        // startIntroAnimation is never reached.
        SoundAndMusicPlayer carSound = this.activity.carSound;
        if (carSound == null) {
            Intrinsics.throwUninitializedPropertyAccessException("carSound");
            throw null;
        }
        // The car sound is stopped before startIntroAnimation is called.
        carSound.stop();
        this.activity.startIntroAnimation();
    }

    @Override
    public final void onAnimationStart(Animation animation) {
    }

    @Override
    public final void onAnimationRepeat(Animation animation) {
    }
}

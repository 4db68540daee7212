/*
 * Runs one of two queued actions picked by taskId, and casts payload to whatever type that branch
 * needs. Branch 0 logs a fixed message under the BillingConnector tag. Branch 2 slides the
 * JalvaFenActivity cart off to the right while a sound plays, and hands a second, longer
 * translation to MoveEndListener. Any other taskId does nothing.
 */
package app.tasks;

import android.util.Log;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;

import app.databinding.JalvaFenBinding;
import app.media.SoundPlayer;
import app.jalvafen.listeners.CarAnimationListener;
import app.jalvafen.listeners.MoveEndListener;

import com.evlelor.maths.games.free.toddler.learning.counting.addition.arithmetic.subtraction.game.math.R;
import com.evlelor.maths.games.free.toddler.learning.counting.addition.arithmetic.subtraction.game.math.math.jalvafen.JalvaFenActivity;

import java.util.Objects;

import app.tasks.e0_2;
import kotlin.jvm.internal.Intrinsics;

/**
 * taskId 0 logs a fixed message and 2 runs the JalvaFenActivity cart animation. (The lab's
 * round step is app.lab.animation.LabStepRunnable's kind 1; the question set's lion unlock is
 * hint.HintUnlockRunnable.)
 */
public final class AnimationRunnable implements Runnable {
    public final Object payload;
    public final int taskId;

    public AnimationRunnable(Object p, int id) {
        this.taskId = id;
        this.payload = p;
    }

    @Override
    public final void run() {
        // Only 0 and 2 have cases, so any other taskId returns without reading payload.
        switch (this.taskId) {
            case 0:
                e0_2 connector = (e0_2) this.payload;
                Objects.requireNonNull(connector);
                Log.d("BillingConnector", "Error type: " + h.d_2.c(1) + " Response code: 99 Message: Client is not ready yet");
                break;
            case 2:
                JalvaFenActivity this$02 = (JalvaFenActivity) this.payload;
                Intrinsics.checkNotNullParameter(this$02, "this$0");
                // This animation moves right by the stored progress plus 200 over 4 seconds, so a
                // stored progress of 50 gives 250. It is only built here and attached to
                // listeners; run() itself never starts it.
                TranslateAnimation anim = new TranslateAnimation(0.0f, this$02.getStoredProgress() + 200.0f + 0.0f, 0.0f, 0.0f);
                anim.setDuration(4000L);
                JalvaFenBinding jalvaFenBinding = this$02.binding;
                // binding and myMediaPlayer are checked in that order, and a null value throws
                // UninitializedPropertyAccessException rather than a NullPointerException.
                if (jalvaFenBinding != null) {
                    // The cart travels its own width plus 100 in one second, so a 300-wide cart
                    // moves 400 and ends fully past its starting spot.
                    Animation horse_anim = new TranslateAnimation(0.0f, jalvaFenBinding.cartView.getWidth() + 100.0f, 0.0f, 0.0f);
                    horse_anim.setDuration(1000L);
                    JalvaFenBinding jalvaFenBinding2 = this$02.binding;
                    if (jalvaFenBinding2 != null) {
                        jalvaFenBinding2.cartView.startAnimation(horse_anim);
                        SoundPlayer soundPlayer = this$02.myMediaPlayer;
                        if (soundPlayer != null) {
                            soundPlayer.play(R.raw.cart_moving);
                            // Both listeners are attached after startAnimation and after the sound
                            // has been requested, all within this one call of run().
                            horse_anim.setAnimationListener(new MoveEndListener(this$02, anim));
                            // CarAnimationListener hears from the 4-second animation only once
                            // something else starts it.
                            anim.setAnimationListener(new CarAnimationListener(this$02));
                            break;
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("myMediaPlayer");
                            throw null;
                        }
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
        }
    }
}

/*
 * Runs when an arrow slide ends: it hides the arrow, stops the activity's media player and
 * schedules a DelayedActionRunnable 1.5 seconds later on the main thread. The activity, the slide
 * animation given at construction and the value 1 are passed to that task. Both objects are held
 * in final fields, so the delayed task receives the same instances this listener was built with.
 */
package app.jalvafen.listeners;

import android.os.Handler;
import android.os.Looper;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;

import com.evlelor.maths.games.free.toddler.learning.counting.addition.arithmetic.subtraction.game.math.math.jalvafen.JalvaFenActivity;

import app.galnenix.coins.DelayedActionRunnable;
import app.databinding.JalvaFenBinding;
import app.media.SoundPlayer;
import kotlin.jvm.internal.Intrinsics;

public final class MoveEndListener implements Animation.AnimationListener {
    public final JalvaFenActivity activity;
    /**
     * Not used by this listener itself; it is forwarded unchanged to the delayed task.
     */
    public final TranslateAnimation slideAnimation;

    public MoveEndListener(JalvaFenActivity activity, TranslateAnimation slideAnimation) {
        this.activity = activity;
        this.slideAnimation = slideAnimation;
    }

    @Override
    public final void onAnimationEnd(Animation animation) {
        JalvaFenBinding binding = this.activity.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        final android.widget.ImageView arrowView = binding.arrowView;

        // INVISIBLE (4) hides the arrow while keeping its space in the layout.
        arrowView.setVisibility(4);
        final SoundPlayer player = this.activity.myMediaPlayer;
        if (player == null) {
            Intrinsics.throwUninitializedPropertyAccessException("myMediaPlayer");
            throw null;
        }
        player.stop();

        // The handler is bound to the main looper, so the delayed task runs on the UI thread that
        // owns the views.
        final Handler handler = new Handler(Looper.getMainLooper());
        final JalvaFenActivity activity = this.activity;
        final TranslateAnimation slide = this.slideAnimation;

        // If myMediaPlayer was never set, the method throws before this point and nothing is
        // scheduled.
        handler.postDelayed(new DelayedActionRunnable(activity, slide, 1), 1500L);
    }

    @Override
    public final void onAnimationStart(Animation animation) {
    }

    @Override
    public final void onAnimationRepeat(Animation animation) {
    }
}

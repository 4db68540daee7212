/*
 * Click handler that animates the tapped view, restarts the pop sound and, 400 ms later, runs a
 * QuitDialogCloseTask with mode 3 through the activity's handler. It reads myMediaPlayer and
 * handler from the activity, so both must be set before any click, or an
 * UninitializedPropertyAccessException is thrown.
 */
package app.anim;

import android.os.Handler;
import android.view.View;

import app.media.SoundPlayer;

import com.evlelor.maths.games.free.toddler.learning.counting.addition.arithmetic.subtraction.game.math.MainActivity;
import com.evlelor.maths.games.free.toddler.learning.counting.addition.arithmetic.subtraction.game.math.R;

import kotlin.jvm.internal.Intrinsics;

public final class DelayedNavigationClickListener implements View.OnClickListener {
    public final MainActivity activity;

    public DelayedNavigationClickListener(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public final void onClick(View it) {
        Intrinsics.checkNotNullParameter(it, "v");
        MainActivity mainActivity = this.activity;
        mainActivity.startButtonAnimation(it);
        SoundPlayer soundPlayer = this.activity.myMediaPlayer;
        if (soundPlayer == null) {
            Intrinsics.throwUninitializedPropertyAccessException("myMediaPlayer");
            // Intrinsics.throwUninitializedPropertyAccessException always throws, so throw null is
            // never reached; it only marks the branch as ending.
            throw null;
        }
        soundPlayer.stop();
        SoundPlayer soundPlayer2 = this.activity.myMediaPlayer;
        if (soundPlayer2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("myMediaPlayer");
            throw null;
        }
        soundPlayer2.play(R.raw.pop);
        MainActivity mainActivity2 = this.activity;
        Handler handler = mainActivity2.handler;
        if (handler != null) {
            // The delay lets the button animation and pop begin before the task runs. The task
            // runs on whatever thread owns the activity's handler.
            handler.postDelayed(new androidx.activity.QuitDialogCloseTask(mainActivity2, 3), 400L);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("handler");
            throw null;
        }
    }
}

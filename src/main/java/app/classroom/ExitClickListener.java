/*
 * Handles a tap on the classroom exit control. It bounces the tapped view, plays the click sound
 * and runs the activity's back handling. Half a second later it posts a follow-up task for the
 * activity to the main thread.
 */
package app.classroom;

import app.common.IndexedRunnable;

import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.evlelor.maths.games.free.toddler.learning.counting.addition.arithmetic.subtraction.game.math.R;
import com.evlelor.maths.games.free.toddler.learning.counting.addition.arithmetic.subtraction.game.math.math.classrooom.MathClassroomActivity;

import app.media.SoundPlayer;

import kotlin.jvm.internal.Intrinsics;

public final class ExitClickListener implements View.OnClickListener {
    public final MathClassroomActivity activity;

    public ExitClickListener(MathClassroomActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intrinsics.checkNotNullParameter(activity, "this$0");
        Intrinsics.checkNotNullExpressionValue(v, "it");
        activity.bounceView(v);
        SoundPlayer soundPlayer = activity.myMediaPlayer;
        // If the sound player was never set up, this throws before back handling runs, so the exit
        // does not happen.
        if (soundPlayer == null) {
            Intrinsics.throwUninitializedPropertyAccessException("myMediaPlayer");
            throw null;
        }
        soundPlayer.play(R.raw.click);
        activity.onBackPressed();
        // The task goes through the main looper 500 ms after this click returns, so it runs on the
        // UI thread after back handling has already been invoked.
        new Handler(Looper.getMainLooper()).postDelayed(new IndexedRunnable(activity, 2), 500L);
    }
}

/*
 * Sends each splash animator update to the UI thread by wrapping the animator and the activity in
 * a DispatchRunnable with selector 2 and passing it to runOnUiThread.
 */
package app.anim;

import android.animation.ValueAnimator;

import com.evlelor.maths.games.free.toddler.learning.counting.addition.arithmetic.subtraction.game.math.SplashScreenActivity;

import kotlin.jvm.internal.Intrinsics;

import app.tasks.DispatchRunnable;

/**
 * Splash screen animation update listener that hands each update to a
 * runnable on the UI thread.
 */
public final class SplashAnimatorListener implements ValueAnimator.AnimatorUpdateListener {
    public final SplashScreenActivity activity;

    public SplashAnimatorListener(SplashScreenActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animation) {
        SplashScreenActivity host = this.activity;
        Intrinsics.checkNotNullParameter(host, "this$0");
        Intrinsics.checkNotNullParameter(animation, "animation");
        // A new DispatchRunnable is built for every update callback. runOnUiThread runs it
        // directly when already on the UI thread and otherwise posts it.
        host.runOnUiThread(new DispatchRunnable(animation, host, 2));
    }
}

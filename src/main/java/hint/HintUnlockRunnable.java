/*
 * A one-shot task around one view, kept untyped in payload and cast only when the task runs.
 */
package hint;

import android.view.View;

import com.airbnb.lottie.LottieAnimationView;

import kotlin.jvm.internal.Intrinsics;

/**
 * Posted two seconds after the addition set's lion has played an animation (it was
 * AnimationRunnable's last branch).
 */
public final class HintUnlockRunnable implements Runnable {
    public final Object payload;

    public HintUnlockRunnable(Object payload) {
        this.payload = payload;
    }

    @Override
    public final void run() {
        // Makes the Lottie view passed as payload clickable and focusable again.
        View imageView = (LottieAnimationView) this.payload;
        Intrinsics.checkNotNullParameter(imageView, "$lv");
        imageView.setClickable(true);
        imageView.setFocusable(true);
    }
}

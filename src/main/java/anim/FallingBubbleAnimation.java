/*
 * Moves an apple view across its parent at a constant speed and removes it from the parent when
 * the run ends. The constructor builds and starts the animator itself, so creating an instance is
 * enough. The instance is also its own update listener.
 */
package anim;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.widget.TextView;

/**
 * Floats a new apple from where it was put to the right edge of the screen, then takes it away. A
 * tapped apple (disabled) is left to its own flight or fall.
 */
public final class FallingBubbleAnimation implements ValueAnimator.AnimatorUpdateListener {
    /** How long an apple takes to cross the screen. */
    static final long CROSSING = 8000;

    public final TextView apple;

    public FallingBubbleAnimation(ViewGroup parent, int screenWidth, int screenHeight, TextView apple) {
        this.apple = apple;
        // The apple starts from its current x and ends at screenWidth. For example, an apple at x
        // 200 on a 1080 px screen travels 880 px in 8 s, about 110 px per second.
        ValueAnimator animator = ValueAnimator.ofFloat(apple.getX(), screenWidth);
        animator.setDuration(CROSSING);
        animator.setInterpolator(new LinearInterpolator());
        animator.addUpdateListener(this);
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // The apple is removed at the end even when it is disabled, because only the
                // position updates check isEnabled.
                parent.removeView(apple);
            }
        });
        animator.start();
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        // A disabled apple keeps its x, and whatever else moves it is left alone while the
        // animator runs on.
        if (apple.isEnabled()) {
            apple.setX((Float) animation.getAnimatedValue());
        }
    }
}

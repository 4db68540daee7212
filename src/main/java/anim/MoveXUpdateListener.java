/*
 * Copies each animated float into the view's x, so the animator's values are positions in the
 * parent's coordinates.
 */
package anim;

import android.animation.ValueAnimator;
import android.view.View;

/** Puts the view at the animator's value along x. */
public final class MoveXUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final View view;

    public MoveXUpdateListener(View view) {
        this.view = view;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        // The animator must produce Float values, as ofFloat does, or this cast throws.
        view.setX((Float) animation.getAnimatedValue());
    }
}

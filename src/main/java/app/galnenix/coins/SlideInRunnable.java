/*
 * Slides the game layouts in one at a time through a self-posting chain on the activity's handler.
 * Each run handles the layout at position and posts the next position 500 ms later, until position
 * reaches limit. allLayouts must hold at least limit entries, because get is called without a size
 * check.
 */
package app.galnenix.coins;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.evlelor.maths.games.free.toddler.learning.counting.addition.arithmetic.subtraction.game.math.R;
import com.evlelor.maths.games.free.toddler.learning.counting.addition.arithmetic.subtraction.game.math.math.galnenix.GalneNixActivity;

// Brings the layouts in one after another, one step every 500 ms.
public final class SlideInRunnable implements Runnable {
    public final int position;
    public final int limit;
    public final GalneNixActivity activity;

    public SlideInRunnable(int i, int i2, GalneNixActivity galneNixActivity) {
        this.position = i;
        this.limit = i2;
        this.activity = galneNixActivity;
    }

    @Override
    public final void run() {
        int position = this.position;
        int limit = this.limit;
        GalneNixActivity activity = this.activity;
        if (position < limit) {
            // Position 0 gets its own move here: it is made visible and slid in from 800 px to the
            // left over 300 ms.
            if (position < 1) {
                View view = activity.allLayouts.get(position);
                Animation translateAnimation = new TranslateAnimation(-800.0f, 0.0f, 0.0f, 0.0f);
                translateAnimation.setDuration(300L);
                view.setVisibility(0);
                view.startAnimation(translateAnimation);
                if (!activity.isPaused) {
                    activity.myMediaPlayer.play(R.raw.whoose);
                }
            } else if (position != 1) {
                ConstraintLayout layout = activity.allLayouts.get(position);
                activity.slideIn(layout);
                if (!activity.isPaused) {
                    activity.myMediaPlayer.play(R.raw.click);
                }
            } else {
                ConstraintLayout layout = activity.allLayouts.get(position);
                activity.slideIn(layout);
                if (!activity.isPaused) {
                    activity.myMediaPlayer.play(R.raw.whoose);
                }
            }
            // This is posted even while paused, so the slide-ins go on silently.
            activity.handler
                    .postDelayed(new SlideInRunnable(position + 1, limit, activity), 500L);
        }
    }
}

/*
 * Plays a timed chain that walks the round's numbers. Each run handles one position, then posts a
 * new instance for the next position on the activity's handler, 800 ms later, until position
 * reaches limit. With position 0 and limit 3, the steps run at 0, 800 and 1600 ms, and the step
 * posted for 2400 ms does nothing.
 */
package app.galnenix.coins;

import android.view.View;
import android.view.animation.AnimationUtils;

import com.evlelor.maths.games.free.toddler.learning.counting.addition.arithmetic.subtraction.game.math.R;
import com.evlelor.maths.games.free.toddler.learning.counting.addition.arithmetic.subtraction.game.math.math.galnenix.GalneNixActivity;

// Plays the sound of each number in turn and pulses its view, one step every 800 ms.
public final class NumberHighlightRunnable implements Runnable {
    public final int position;
    public final int limit;
    public final GalneNixActivity activity;

    public NumberHighlightRunnable(int i, int i2, GalneNixActivity galneNixActivity) {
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
            // The size checks let positions past the end of either list be skipped while the chain
            // keeps going.
            if (activity.allViews.size() > position) {
                int tag = activity.allViews.get(position).intValue();
                int size = activity.numList.size();
                // A linear search finds the first numList entry whose num_tag matches allViews at
                // this position. If none matches, this step stays silent.
                for (int i = 0; i < size; i++) {
                    if (activity.numList.get(i).num_tag == tag) {
                        // When paused only the sound is dropped. The pulse still runs and the next
                        // step is still posted.
                        if (!activity.isPaused) {
                            activity.myMediaPlayer.play(activity.numList.get(i).num_sound);
                        }
                        break;
                    }
                }
            }
            if (activity.clickableViews.size() > position) {
                View view = activity.clickableViews.get(position);
                view.startAnimation(
                        AnimationUtils.loadAnimation(activity.getApplicationContext(), R.anim.zoomin_zoomout_coloringbook));
            }
            activity.handler
                    .postDelayed(new NumberHighlightRunnable(position + 1, limit, activity), 800L);
        }
    }
}

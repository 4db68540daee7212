/*
 * Each instance does one step, then asks the activity to schedule the next through
 * scheduleStep(index + 1, limit). A read-out is therefore a chain of runnables that stops when
 * index reaches limit. The two lists are checked separately: a shorter allViews skips only the
 * sound, a shorter allViews2 skips only the zoom, and the chain still goes on.
 */
package steps;

import android.view.View;
import android.view.animation.AnimationUtils;

import com.evlelor.maths.games.free.toddler.learning.counting.addition.arithmetic.subtraction.game.math.R;
import com.evlelor.maths.games.free.toddler.learning.counting.addition.arithmetic.subtraction.game.math.math.lab.LabSubActivity;

/**
 * One step of the subtraction lab reading its equation aloud (kind 1): the number or sign at the
 * index is spoken and its view zooms, then the next step is scheduled, until the limit. The
 * addition lab's twin is app.lab.animation.ViewSequenceRunnable.
 */
public final class StepRunnable implements Runnable {
    public final int index;
    public final int limit;
    public final LabSubActivity activity;
    public final int kind;

    public StepRunnable(int index, int limit, LabSubActivity activity, int kind) {
        this.index = index;
        this.limit = limit;
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void run() {
        // With limit 3 the chain runs indexes 0, 1 and 2; the step made for 3 returns here and
        // schedules nothing.
        if (index >= limit) {
            return;
        }
        // As in the addition lab, a step that fails (the lists were cleared) ends the read-out.
        try {
            if (activity.allViews.size() > index) {
                activity.playNumberSound(activity.allViews.get(index));
            }
            if (activity.allViews2.size() > index) {
                View view = activity.allViews2.get(index);
                view.startAnimation(AnimationUtils.loadAnimation(activity.getApplicationContext(), R.anim.zoomin_zoomout_once));
            }
            activity.scheduleStep(index + 1, limit);
        } catch (Exception unused) {
        }
    }
}

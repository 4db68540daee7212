/*
 * Steps through the numbers in activity.allViews and the views in activity.allViews2 together, one
 * index per run. A run whose index is below limit plays the number sound for that entry of
 * allViews and starts a zoom on that entry of allViews2, each only when the list is long enough.
 * It then passes index + 1 and limit to LabAddActivity.scheduleNextRound. Every exception is
 * caught and dropped, so a failure before that call ends the sequence with no report.
 */
package app.lab.animation;

import android.view.View;
import android.view.animation.AnimationUtils;

import com.evlelor.maths.games.free.toddler.learning.counting.addition.arithmetic.subtraction.game.math.R;
import com.evlelor.maths.games.free.toddler.learning.counting.addition.arithmetic.subtraction.game.math.math.lab.LabAddActivity;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

/**
 * Runnable that plays a number sound and a zoom animation for the view at
 * the current index, then schedules the next index until the limit is reached.
 */
public final class ViewSequenceRunnable implements Runnable {
    public final int index;
    public final int limit;
    public final LabAddActivity activity;

    public ViewSequenceRunnable(int index, int limit, LabAddActivity activity) {
        this.index = index;
        this.limit = limit;
        this.activity = activity;
    }

    @Override
    public final void run() {
        // When index is at or above limit, the run does nothing and schedules nothing, which ends
        // the sequence.
        if (this.index < limit) {
            try {
                ArrayList<Integer> arrayList = this.activity.allViews;
                if (arrayList == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("allViews");
                    throw null;
                } else {
                    // The size checks allow the lists to differ in length. With allViews of size
                    // 2, allViews2 of size 3 and limit 3, index 2 plays no sound but still zooms
                    // the third view.
                    if (arrayList.size() > this.index) {
                        LabAddActivity labAddActivity = this.activity;
                        ArrayList<Integer> arrayList2 = labAddActivity.allViews;
                        if (arrayList2 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("allViews");
                            throw null;
                        } else {
                            Integer num = arrayList2.get(this.index);
                            Intrinsics.checkNotNullExpressionValue(num, "allViews[i]");
                            LabAddActivity.playNumberSound(labAddActivity, num.intValue());
                        }
                    }
                    ArrayList<View> arrayList3 = this.activity.allViews2;
                    if (arrayList3 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("allViews2");
                        throw null;
                    } else {
                        if (arrayList3.size() > this.index) {
                            LabAddActivity labAddActivity2 = this.activity;
                            ArrayList<View> arrayList4 = labAddActivity2.allViews2;
                            if (arrayList4 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("allViews2");
                                throw null;
                            } else {
                                View view = arrayList4.get(this.index);
                                Intrinsics.checkNotNullExpressionValue(view, "allViews2[i]");
                                // AnimationUtils.loadAnimation inflates a new Animation on each
                                // call, so every step gets its own instance.
                                view.startAnimation(AnimationUtils.loadAnimation(labAddActivity2.getApplicationContext(), R.anim.zoomin_zoomout_once));
                            }
                        }
                        // scheduleNextRound is reached even when both lists are shorter than
                        // index, so the chain keeps advancing to limit with nothing to show.
                        LabAddActivity.scheduleNextRound(this.activity, this.index + 1, this.limit);
                    }
                }
            } catch (Exception unused) {
            }
        }
    }
}

/*
 * Runs one step of a descending fade-out chain over WhaleMathActivity.answerViews: when the
 * attached Animator ends, it fades the view at index and asks WhaleMathActivity.animateFish to
 * continue with index - 1 and the same stopIndex.
 */
package app.whale;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.TextView;

import com.evlelor.maths.games.free.toddler.learning.counting.addition.arithmetic.subtraction.game.math.R;
import com.evlelor.maths.games.free.toddler.learning.counting.addition.arithmetic.subtraction.game.math.math.whalemath.WhaleMathActivity;

import java.util.ArrayList;

public final class FadeOutListener extends AnimatorListenerAdapter {

    public final int index;
    /**
     * stopIndex must be at least 0, or index can reach -1 while still passing the check and get
     * throws.
     */
    public final int stopIndex;

    public final WhaleMathActivity activity;

    public FadeOutListener(int index, int stopIndex,WhaleMathActivity activity) {
        super();
        this.index = index;
        this.stopIndex = stopIndex;
        this.activity = activity;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        super.onAnimationEnd(animation);
        // Counts down: fades answer view index, then animates the fish with index - 1, so the chain
        // ends once index drops below stopIndex.
        if (index >= stopIndex) {
            ArrayList<TextView> viewList = activity.answerViews;
            TextView v = viewList.get(index);
            Animation fadeOut = AnimationUtils.loadAnimation(activity, R.anim.fade_out);
            fadeOut.setDuration(600L);
            v.startAnimation(fadeOut);
            // View animations don't change the view's own state, so marking it INVISIBLE keeps it
            // hidden after the 600 ms fade ends.
            activity.answerViews.get(index).setVisibility(View.INVISIBLE);
            WhaleMathActivity.animateFish(activity, index - 1, stopIndex);
        }
    }
}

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

    public final int l;
    public final int n;

    public final WhaleMathActivity activity;

    public FadeOutListener(int i, int n,WhaleMathActivity activity) {
        super();
        this.l = i;
        this.n = n;
        this.activity = activity;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        super.onAnimationEnd(animation);
        // Counts down: fades answer view l, then animates the fish with l - 1, so the chain ends
        // once l drops below n.
        if (l >= n) {
            ArrayList<TextView> viewList = activity.answerViews;
            TextView v = viewList.get(l);
            Animation fadeOut = AnimationUtils.loadAnimation(activity, R.anim.fade_out);
            // Overrides any duration set in the animation resource.
            fadeOut.setDuration(600L);
            v.startAnimation(fadeOut);
            // Set at once; a view with a running animation is still drawn, so the fade plays and
            // the view stays hidden after it.
            activity.answerViews.get(l).setVisibility(View.INVISIBLE);
            WhaleMathActivity.animateFish(activity, l - 1, n);
        }
    }
}

/*
 * Reveals activity.bubbleLayouts one at a time: each run shows the layout at i, slides it up into
 * place with a water-drop sound, and posts a new instance for i + 1 on activity.handler.
 */
package app.whale;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.evlelor.maths.games.free.toddler.learning.counting.addition.arithmetic.subtraction.game.math.R;
import com.evlelor.maths.games.free.toddler.learning.counting.addition.arithmetic.subtraction.game.math.math.whalemath.WhaleMathActivity;

import java.util.ArrayList;

import app.media.SoundPlayer;

public final class ViewsSlideInRunnable implements Runnable {
    public final int i;
    public final int n;
    public final WhaleMathActivity activity;

    public ViewsSlideInRunnable(int i,int n,WhaleMathActivity activity) {
        this.i=i;
        this.n=n;
        this.activity = activity;
    }

    @Override
    public final void run() {
        int i = this.i;
        int n = this.n;
        WhaleMathActivity activity = this.activity;

        if (i < n) {

            ArrayList<ConstraintLayout> viewLayouts = activity.bubbleLayouts;
            View v = viewLayouts.get(i);
            // The float constructor uses pixel offsets, so the layout starts 200 px below its
            // final spot and rises over 300 ms.
            Animation inSlide = (Animation)(new TranslateAnimation(0.0F, 0.0F, 200.0F, 0.0F));
            inSlide.setDuration(300L);
            // VISIBLE is set before starting so the animated layout is drawn; example: n = 3 shows
            // layouts at 0, 600 and 1200 ms after the first run, and the run at 1800 ms, with i =
            // 3, stops.
            v.setVisibility(View.VISIBLE);
            v.startAnimation(inSlide);
            if (!activity.paused) {
                SoundPlayer soundPlayer = activity.mediaPlayer;
                soundPlayer.play(R.raw.water_drop);
            }

            // Slide in the next view after a short delay
            activity.handler.postDelayed((Runnable)(new ViewsSlideInRunnable(i + 1, n,activity)), 600L);
        }

    }
}

/*
 * Plays one step of a sequence that pops answer views one by one: for position i it plays the
 * sound of the NumbersModel whose num_tag matches allViews at i, zooms answerViews at i, and calls
 * activity.runDelayed(i + 1, n) for the next position. A run with i at or above n does nothing.
 */
package app.whale;

import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.TextView;

import com.evlelor.maths.games.free.toddler.learning.counting.addition.arithmetic.subtraction.game.math.R;
import com.evlelor.maths.games.free.toddler.learning.counting.addition.arithmetic.subtraction.game.math.math.whalemath.WhaleMathActivity;

import java.util.ArrayList;

import app.model.NumbersModel;
import app.media.SoundPlayer;

public final class ViewPopRunnable implements Runnable {
    public final int i;
    public final int n;

    public final WhaleMathActivity activity;

    public ViewPopRunnable(int i,int n,WhaleMathActivity activity) {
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
            ArrayList<Integer> viewIds = activity.allViews;
            // allViews and answerViews must each hold at least n entries, or get throws for the
            // last positions.
            int id = ((Number)viewIds.get(i)).intValue();
            ArrayList<NumbersModel> numList = activity.numList;
            int size = numList.size();

            // Play the sound of the number whose tag matches this view
            for(int index = 0; index < size; ++index) {
                NumbersModel number = numList.get(index);
                if (number.getNumTag() == id) {
                    // A paused activity skips only the sound; the zoom and the next step still
                    // happen.
                    if (!activity.paused) {
                        SoundPlayer soundPlayer = activity.mediaPlayer;
                        soundPlayer.play(number.num_sound);
                    }
                    break;
                }
            }

            ArrayList<TextView> answerViews = activity.answerViews;
            Animation animation = AnimationUtils.loadAnimation(activity.getApplicationContext() , R.anim.zoomin_zoomout_coloringbook);
            answerViews.get(i).startAnimation(animation);
            activity.runDelayed(i + 1, n);
        }

    }
}

/*
 * Listener chained onto each group's reveal animation. It plays a pop at the start unless the
 * activity is paused. At each end, groupIndex advances, and showGroup runs again while groups
 * remain. After the last group, it resets the index, shows the operator texts and makes the
 * activity the click listener of all 27 cells. It then enables those cells and the check mark,
 * reversing what GridCellClickListener disabled. The hand hint appears only while enabled is true,
 * and the intro voice plays unless the activity is paused.
 */
package app.colorgrid;

import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;

import com.evlelor.maths.games.free.toddler.learning.counting.addition.arithmetic.subtraction.game.math.R;
import com.evlelor.maths.games.free.toddler.learning.counting.addition.arithmetic.subtraction.game.math.math.colorgrid.MathGridActivity;

public final class RoundEndAnimationListener implements Animation.AnimationListener
{
    public final MathGridActivity activity;

    public RoundEndAnimationListener(MathGridActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onAnimationStart(Animation animation) {
        if (!activity.paused) {
            activity.soundPlayer.play(R.raw.pop);
        }
    }

    @Override
    public final void onAnimationRepeat(Animation animation) {
    }

    @Override
    public final void onAnimationEnd(Animation animation) {
        // groupIndex counts the groups already revealed; with three groupViews, the first two ends
        // reveal the next group, and the third reaches 3 and falls through.
        activity.groupIndex = activity.groupIndex + 1;
        // Keep revealing groups until all of them have been shown
        if (activity.groupIndex < activity.groupViews.size()) {
            MathGridActivity.showGroup(activity);
            return;
        }
        // enabled is cleared here, so the pulsing hand hint shows only once, on the first pass
        // where the flag is true.
        if (activity.enabled) {
            activity.enabled = false;
            activity.binding.handBtn.setVisibility(View.VISIBLE);
            activity.binding.handBtn.startAnimation(AnimationUtils.loadAnimation(activity, R.anim.zoom_in_out_low));
        }
        // Reset so the next reveal sequence starts again from the first group.
        activity.groupIndex = 0;
        // Copies the current operation text from tvOperation into tvOperationAdd before it is
        // shown.
        activity.binding.tvOperationAdd.setText(activity.binding.tvOperation.getText().toString());
        activity.binding.tvOperationAdd.setVisibility(View.VISIBLE);
        activity.binding.tvOperationEqual.setVisibility(View.VISIBLE);
        for (int i = 0; i < 3; i++) {
            ViewGroup row = (LinearLayout) activity.binding.llOne.getChildAt(i);
            for (int j = 0; j < 3; j++) {
                // Passing the activity as the listener requires MathGridActivity to implement
                // View.OnClickListener.
                row.getChildAt(j).setOnClickListener(activity);
            }
        }
        for (int i2 = 0; i2 < 3; i2++) {
            ViewGroup row2 = (LinearLayout) activity.binding.llTwo.getChildAt(i2);
            for (int j2 = 0; j2 < 3; j2++) {
                row2.getChildAt(j2).setOnClickListener(activity);
            }
        }
        for (int i3 = 0; i3 < 3; i3++) {
            ViewGroup row3 = (LinearLayout) activity.binding.llThree.getChildAt(i3);
            for (int j3 = 0; j3 < 3; j3++) {
                row3.getChildAt(j3).setOnClickListener(activity);
            }
        }
        // Undoes the disabling done after a correct answer, so taps are accepted again.
        activity.binding.ivChecked.setClickable(true);
        activity.binding.ivChecked.setEnabled(true);
        activity.binding.ivChecked.setFocusable(true);
        for (int i4 = 0; i4 < 3; i4++) {
            ViewGroup row4 = (LinearLayout) activity.binding.llOne.getChildAt(i4);
            for (int j4 = 0; j4 < 3; j4++) {
                row4.getChildAt(j4).setEnabled(true);
                row4.getChildAt(j4).setFocusable(true);
            }
        }
        for (int i5 = 0; i5 < 3; i5++) {
            ViewGroup row5 = (LinearLayout) activity.binding.llTwo.getChildAt(i5);
            for (int j5 = 0; j5 < 3; j5++) {
                row5.getChildAt(j5).setEnabled(true);
                row5.getChildAt(j5).setFocusable(true);
            }
        }
        for (int i6 = 0; i6 < 3; i6++) {
            ViewGroup row6 = (LinearLayout) activity.binding.llThree.getChildAt(i6);
            for (int j6 = 0; j6 < 3; j6++) {
                row6.getChildAt(j6).setEnabled(true);
                row6.getChildAt(j6).setFocusable(true);
            }
        }
        if (!activity.paused) {
            activity.soundPlayer.play(R.raw.lets_have_fun_with_numbers);
        }
    }
}

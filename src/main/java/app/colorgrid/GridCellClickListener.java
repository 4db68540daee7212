/*
 * Click handler for the grid cells and the check mark. Each tap plays a click, bounces the tapped
 * view for 100 ms and shows the three selector markers, which a posted task hides 800 ms later. If
 * the three picks match the two targets and the answer, and roundDone is still false, the round is
 * scored. The spare count then either schedules DelayedNextRoundTask or starts the balloon view.
 * Confetti and a clap follow, and the check mark and all 27 cells in llOne, llTwo and llThree are
 * disabled. RoundEndAnimationListener later enables them again.
 */
package app.colorgrid;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;

import balloon.BalloonAnimationView;
import constants.GameConstants;

import com.evlelor.maths.games.free.toddler.learning.counting.addition.arithmetic.subtraction.game.math.R;
import com.evlelor.maths.games.free.toddler.learning.counting.addition.arithmetic.subtraction.game.math.math.colorgrid.MathGridActivity;

public final class GridCellClickListener implements View.OnClickListener
{
    public final MathGridActivity activity;

    public GridCellClickListener(MathGridActivity mathGridActivity) {
        this.activity = mathGridActivity;
    }

    @Override
    public final void onClick(View v)
    {
        activity.soundPlayer.play(R.raw.click);
        Animation bounce = AnimationUtils.loadAnimation(activity, R.anim.bounce_low);
        bounce.setDuration(100L);
        v.startAnimation(bounce);
        // Hide the selection markers again shortly after the tap
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public final void run() {
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public final void run() {
                        // Value 4 is View.INVISIBLE, so the markers keep their layout space while
                        // hidden.
                        activity.binding.ivSelectorOne.setVisibility(4);
                        activity.binding.ivSelectorTwo.setVisibility(4);
                        activity.binding.ivSelectorThree.setVisibility(4);
                    }
                });
            }
        }, 800L);
        // Markers show at once and the hide posted above runs 800 ms later; each tap posts its own
        // hide, so an earlier hide can cut a later tap's display short.
        activity.binding.ivSelectorOne.setVisibility(View.VISIBLE);
        activity.binding.ivSelectorTwo.setVisibility(View.VISIBLE);
        activity.binding.ivSelectorThree.setVisibility(View.VISIBLE);
        // All three picks match the targets and this round has not been scored yet
        if (activity.pickedOne == activity.targetOne && activity.pickedTwo == activity.targetTwo && activity.pickedThree == activity.answer && !activity.roundDone) {
            Log.d("MathGridActivity+", "Next Game startCon");
            // spare counts scored rounds: scores one to three give 1 to 3 and take the next-round
            // path, and the fourth score gives 4 and reaches the balloon branch.
            activity.spare = activity.spare + 1;
            int i = activity.spare;
            if (i < 4) {
                activity.binding.ivChecked.setVisibility(View.INVISIBLE);
                activity.binding.tvOperationAdd.setVisibility(View.INVISIBLE);
                activity.binding.tvOperationEqual.setVisibility(View.INVISIBLE);
                // Operators and the check mark vanish at once; hideGroups runs 800 ms later
                // through DelayedNextRoundTask.
                new Handler(Looper.getMainLooper()).postDelayed(new DelayedNextRoundTask(activity), 800L);
            } else {
                // Balloons play only if the view exists and reports ready; otherwise the round
                // ends with the clap and confetti alone.
                BalloonAnimationView balloon = activity.confettiView;
                if (balloon != null) {
                    if (balloon.isReady()) {
                        Log.d("dsds", new StringBuilder("TempData.BALLOON_WIDTH: ").append(GameConstants.BALLOON_WIDTH).toString());
                        activity.binding.balloonContainer.setVisibility(View.VISIBLE);
                        BalloonAnimationView balloon2 = activity.confettiView;
                        balloon2.start(2);
                    }
                }
            }
            // Only the clap is muted while paused; the confetti below still plays.
            if (!activity.paused) {
                activity.soundPlayer.play(R.raw.clap);
            }
            activity.binding.lottieView.setVisibility(View.VISIBLE);
            activity.binding.lottieView.setAnimation("confetti.json");
            activity.binding.lottieView.playAnimation();
            // Disabling the check mark and every cell blocks further input until
            // RoundEndAnimationListener enables them again.
            activity.binding.ivChecked.setClickable(false);
            activity.binding.ivChecked.setEnabled(false);
            activity.binding.ivChecked.setFocusable(false);
            for (int i2 = 0; i2 < 3; i2++) {
                // Each container is expected to hold three LinearLayout rows of three cells; a
                // child of another type makes this cast throw.
                ViewGroup row = (LinearLayout) activity.binding.llOne.getChildAt(i2);
                for (int j = 0; j < 3; j++) {
                    row.getChildAt(j).setEnabled(false);
                    row.getChildAt(j).setFocusable(false);
                }
            }
            for (int i3 = 0; i3 < 3; i3++) {
                ViewGroup row2 = (LinearLayout) activity.binding.llTwo.getChildAt(i3);
                for (int j2 = 0; j2 < 3; j2++) {
                    row2.getChildAt(j2).setEnabled(false);
                    row2.getChildAt(j2).setFocusable(false);
                }
            }
            for (int i4 = 0; i4 < 3; i4++) {
                ViewGroup row3 = (LinearLayout) activity.binding.llThree.getChildAt(i4);
                for (int j3 = 0; j3 < 3; j3++) {
                    row3.getChildAt(j3).setEnabled(false);
                    row3.getChildAt(j3).setFocusable(false);
                }
            }
            // Set last, so a second tap on an already correct grid fails the check above and is
            // not scored twice.
            activity.roundDone = true;
        }
    }
}

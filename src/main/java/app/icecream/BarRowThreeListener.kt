/*
 * Drives the third row of bars. Each time rowThreeAnimator ends, this listener fills the
 * thirdBarsLayout child at score with arrBars[score], slides it in, counts it in correctCount and
 * restarts the animator. Once column bars are filled, activity.startRound takes over.
 * BarRowTwoListener attaches this listener after zeroing score and correctCount.
 */
package app.icecream

import android.animation.Animator
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import com.evlelor.maths.games.free.toddler.learning.counting.addition.arithmetic.subtraction.game.math.R
import com.evlelor.maths.games.free.toddler.learning.counting.addition.arithmetic.subtraction.game.math.math.icecream.MathIceCreamMatchActivity
import java.util.Random

//third row animation completed
class BarRowThreeListener(val activity: MathIceCreamMatchActivity, val column: Int) : Animator.AnimatorListener {
    override fun onAnimationStart(animator: Animator) {
    }

    override fun onAnimationEnd(animator: Animator) {
        ((activity.binding.thirdBarsLayout.getChildAt(activity.score) as ConstraintLayout).getChildAt(0) as ImageView).setImageResource(
            activity.arrBars[activity.score]
        )

        // The row's last bar swaps its fill for one of the first three arrTopBars images; with
        // column 4, that is the bar at index 3.
        if (activity.score == column-1) {
            val randomTopIndex = Random().nextInt(3)
            ((activity.binding.thirdBarsLayout.getChildAt(activity.score) as ConstraintLayout).getChildAt(0) as ImageView)
                .setImageResource(activity.arrTopBars[randomTopIndex])


        }

        activity.slideInLayout((activity.binding.thirdBarsLayout.getChildAt(activity.score)) as ConstraintLayout)

        activity.score++

        if (activity.barIndex == activity.barsList.size) {
            // barIndex is only wrapped back here, never advanced.
            activity.barIndex = 0

        }

        activity.correctCount++
        if (activity.paused.not()) {
            // Pausing only mutes the sound; the row keeps filling.
            activity.mediaPlayer.play(R.raw.whoose)
        }

        // Row three is the last: once full, startRound runs instead of another rowThreeAnimator restart;
        // this listener resets nothing itself.
        if (activity.correctCount == column) {
            activity.startRound()
        } else {
            activity.rowThreeAnimator.start()
        }
    }

    override fun onAnimationCancel(animator: Animator) {
    }

    override fun onAnimationRepeat(animator: Animator) {
    }
}

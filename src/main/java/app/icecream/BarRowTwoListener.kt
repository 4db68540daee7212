/*
 * Drives the second row of bars. Each time rowTwoAnimator ends, this listener fills and slides in
 * the secondBarsLayout child at score, counts it in correctCount and restarts the animator. Once
 * column bars are filled, it resets the shared counters and reshuffles the bar images. It then
 * starts a new rowThreeAnimator carrying a BarRowThreeListener sized by thirdNumber.
 */
package app.icecream

import android.animation.Animator
import android.animation.ValueAnimator
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import com.evlelor.maths.games.free.toddler.learning.counting.addition.arithmetic.subtraction.game.math.R
import com.evlelor.maths.games.free.toddler.learning.counting.addition.arithmetic.subtraction.game.math.math.icecream.MathIceCreamMatchActivity
import java.util.Collections
import java.util.Random

//second row animation completed
class BarRowTwoListener(val activity: MathIceCreamMatchActivity, val column: Int) : Animator.AnimatorListener {
    override fun onAnimationStart(animator: Animator) {

    }

    override fun onAnimationEnd(animator: Animator) {
        ((activity.binding.secondBarsLayout.getChildAt(activity.score) as ConstraintLayout).getChildAt(0) as ImageView).setImageResource(
            activity.arrBars[activity.score]
        )

        if (activity.score == column-1) {
            // nextInt(3) gives 0, 1 or 2, so arrTopBars needs at least three images.
            val randomTopIndex = Random().nextInt(3)
            ((activity.binding.secondBarsLayout.getChildAt(activity.score) as ConstraintLayout).getChildAt(0) as ImageView)
                .setImageResource(activity.arrTopBars[randomTopIndex])


        }

        activity.slideInLayout((activity.binding.secondBarsLayout.getChildAt(activity.score)) as ConstraintLayout)

        activity.score++
        if (activity.barIndex == activity.barsList.size) {
            activity.barIndex = 0

        }

        activity.correctCount++
        if (activity.paused.not()) {
            activity.mediaPlayer.play(R.raw.whoose)
        }
        if (activity.correctCount == column) {

            //third number
            val thirdNumber = activity.thirdNumber

            // Row three reads score as its first bar index and counts correctCount up to
            // thirdNumber, so both must start from 0 again.
            activity.correctCount = 0
            activity.barIndex = 0
            activity.score = 0
            // Shuffling arrBars and arrTopBars in place gives row three a different image order.
            Collections.shuffle(activity.arrBars)
            Collections.shuffle(activity.arrTopBars)

            activity.rowThreeAnimator = ValueAnimator.ofInt(1, 5)
            activity.rowThreeAnimator.duration = 400
            activity.rowThreeAnimator.start()
            activity.binding.thirdNumberView.tag = thirdNumber

            // thirdNumber becomes the third row's bar count: with 3, bars 0, 1 and 2 fill and then
            // startRound runs.
            activity.rowThreeAnimator.addListener(BarRowThreeListener(activity, thirdNumber))
        } else {
            // rowTwoAnimator still carries this listener, added when row one finished, so this restart
            // fills the next bar.
            activity.rowTwoAnimator.start()
        }
    }

    override fun onAnimationCancel(animator: Animator) {
    }

    override fun onAnimationRepeat(animator: Animator) {
    }
}

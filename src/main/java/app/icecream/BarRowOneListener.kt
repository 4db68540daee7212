package app.icecream

import android.animation.Animator
import android.animation.ValueAnimator
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import com.evlelor.maths.games.free.toddler.learning.counting.addition.arithmetic.subtraction.game.math.R
import com.evlelor.maths.games.free.toddler.learning.counting.addition.arithmetic.subtraction.game.math.math.icecream.MathIceCreamMatchActivity
import java.util.Collections
import java.util.Random

//first row animation completed
class BarRowOneListener(val activity: MathIceCreamMatchActivity, val columnCount: Int) : Animator.AnimatorListener {
    override fun onAnimationStart(animator: Animator) {

    }

    /**
     * Each end fills the bar at index score and restarts rowOneAnimator until the row is full, so score
     * must stay below the child count of firstBarsLayout and the size of arrBars.
     */
    override fun onAnimationEnd(animator: Animator) {

        ((activity.binding.firstBarsLayout.getChildAt(activity.score) as ConstraintLayout).getChildAt(0) as ImageView).setImageResource(
            activity.arrBars[activity.score]
        )


        // The last column overwrites the body image with a top; nextInt(3) needs arrTopBars to
        // hold at least 3 entries.
        if (activity.score == columnCount-1) {
            //last bar gets a random top
            val randomTopIndex = Random().nextInt(3)
            ((activity.binding.firstBarsLayout.getChildAt(activity.score) as ConstraintLayout).getChildAt(0) as ImageView)
                .setImageResource(activity.arrTopBars[randomTopIndex])

        }

        //slide in animation
        activity.slideInLayout((activity.binding.firstBarsLayout.getChildAt(activity.score)) as ConstraintLayout)

        activity.score++

        //if bars index and bars list size same restart from first bar
        if (activity.barIndex == activity.barsList.size) {
            activity.barIndex = 0
        }

        activity.correctCount++
        if (activity.paused.not()) {
            activity.mediaPlayer.play(R.raw.whoose)
        }
        //all bars filled
        if (activity.correctCount == columnCount) {
            //second number
            val secondNumber = activity.secondNumber

            //reset all value for bar
            activity.correctCount = 0
            // Reset before row two so its listener starts again at child 0.
            activity.barIndex = 0
            activity.score = 0

            Collections.shuffle(activity.arrBars)
            Collections.shuffle(activity.arrTopBars)

            activity.rowTwoAnimator = ValueAnimator.ofInt(1, 5)
            activity.rowTwoAnimator.duration = 400
            activity.rowTwoAnimator.start()
            activity.binding.secondNumberView.tag = secondNumber

            // Added after start(); the end only fires after the 400 ms duration, so it is still
            // caught. secondNumber becomes row two's bar count.
            activity.rowTwoAnimator.addListener(BarRowTwoListener(activity, secondNumber))
        } else {
            //fill bars columns one by one
            activity.rowOneAnimator.start()
        }
    }

    override fun onAnimationCancel(animator: Animator) {

    }

    override fun onAnimationRepeat(animator: Animator) {

    }
}

/*
 * Removes the football screen's tap blocker when the ball's return animator ends.
 */
package app.bradatro.listeners

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.View
import com.evlelor.maths.games.free.toddler.learning.counting.addition.arithmetic.subtraction.game.math.math.bradatro.BradaTroActivity

/** Runs when the ball is back after a wrong answer: the cards take taps again. */
class ReturnAnimatorListener(private val activity: BradaTroActivity) : AnimatorListenerAdapter() {

    override fun onAnimationEnd(animation: Animator) {
        // An Animator also calls onAnimationEnd after it is cancelled, so the blocker comes off
        // then too.
        activity.binding.disableView.visibility = View.GONE
    }
}

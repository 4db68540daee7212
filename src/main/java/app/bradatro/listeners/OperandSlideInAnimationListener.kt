/*
 * An animation listener for the football screen's slide-in that acts only when the animation ends.
 * Start and repeat do nothing.
 */
package app.bradatro.listeners

import android.view.View
import android.view.animation.Animation
import com.evlelor.maths.games.free.toddler.learning.counting.addition.arithmetic.subtraction.game.math.math.bradatro.BradaTroActivity

/** Runs when the next question has slid back in: the cards take taps again. */
class OperandSlideInAnimationListener(private val activity: BradaTroActivity) : Animation.AnimationListener {

    override fun onAnimationStart(animation: Animation) {}

    override fun onAnimationEnd(animation: Animation) {
        // GONE takes the blocker out of layout and touch handling, so the cards beneath it get
        // taps.
        activity.binding.disableView.visibility = View.GONE
    }

    override fun onAnimationRepeat(animation: Animation) {}
}

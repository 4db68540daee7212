/*
 * Moves the activity's ball horizontally on each frame by copying the animator's value into x; a
 * non-Float animated value throws ClassCastException.
 */
package app.bradatro.listeners

import android.animation.ValueAnimator
import com.evlelor.maths.games.free.toddler.learning.counting.addition.arithmetic.subtraction.game.math.math.bradatro.BradaTroActivity

class BallXAnimationUpdateListener(private val activity: BradaTroActivity) :
    ValueAnimator.AnimatorUpdateListener {

    override fun onAnimationUpdate(animation: ValueAnimator) {
        val view = activity.binding.ball
        view.x = animation.animatedValue as Float
    }
}

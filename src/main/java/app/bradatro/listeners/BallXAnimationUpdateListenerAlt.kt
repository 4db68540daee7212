/*
 * On every animation frame, writes the animator's Float value to the ball's x position; an
 * Int-valued animator fails on the cast.
 */
package app.bradatro.listeners

import android.animation.ValueAnimator
import com.evlelor.maths.games.free.toddler.learning.counting.addition.arithmetic.subtraction.game.math.math.bradatro.BradaTroActivity

class BallXAnimationUpdateListenerAlt(private val activity: BradaTroActivity) :
    ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {

        val view = activity.binding.ball
        view.x = animation.animatedValue as Float
    }
}

/*
 * Moves leftRack vertically by writing each animated value into its ConstraintLayout verticalBias
 * and reassigning layoutParams so the layout is recomputed. The value passes through
 * toString().toFloat(), so Int and Float animators both work; for example, 1 becomes "1" and then
 * 1.0.
 */
package app.jalvafen.listeners

import android.animation.ValueAnimator
import androidx.constraintlayout.widget.ConstraintLayout
import com.evlelor.maths.games.free.toddler.learning.counting.addition.arithmetic.subtraction.game.math.math.jalvafen.JalvaFenActivity

class LeftRackAnimationUpdateListener(private val activity: JalvaFenActivity) :
    ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        val paramsLeft = activity.binding.leftRack.layoutParams as ConstraintLayout.LayoutParams
        paramsLeft.verticalBias = animation.animatedValue.toString().toFloat()
        activity.binding.leftRack.layoutParams = paramsLeft
    }
}

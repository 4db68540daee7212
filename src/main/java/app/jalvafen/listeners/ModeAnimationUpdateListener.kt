package app.jalvafen.listeners

import android.animation.ValueAnimator
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import app.animation.DinoHideListener
import app.animation.WhackDinoModel
import com.evlelor.maths.games.free.toddler.learning.counting.addition.arithmetic.subtraction.game.math.R
import com.evlelor.maths.games.free.toddler.learning.counting.addition.arithmetic.subtraction.game.math.math.jalvafen.JalvaFenActivity

/**
 * Mode 0 treats target as a JalvaFenActivity; every other mode treats it as a
 * WhackDinoModel, so a target that does not match its mode throws ClassCastException on the first
 * frame.
 */
class ModeAnimationUpdateListener(private val target: Any, private val mode: Int) :
    ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        when (mode) {
            0 -> {
                val activity = target as JalvaFenActivity
                val paramsMid = activity.binding.rightRack.layoutParams as ConstraintLayout.LayoutParams
                // Going through toString lets this accept values from both ofInt and ofFloat
                // animators, e.g. 3 or 0.5f.
                paramsMid.verticalBias = animation.animatedValue.toString().toFloat()
                activity.binding.rightRack.layoutParams = paramsMid
            }

            else -> {
                val model = target as WhackDinoModel
                // Runs only after a click. It stops the current animator and starts a 1500 ms
                // animator, which DinoHideListener handles.
                if (model.clicked) {
                    model.dinoLayout.clearAnimation()
                    model.animator.cancel()
                    model.reformAnimator = ValueAnimator.ofInt(1, 5)
                    model.reformAnimator.duration = 1500
                    model.reformAnimator.start()
                    model.reformAnimator.addListener(DinoHideListener(model))
                    // Hit or miss image, depending on whether the answer was correct
                    val correctAnimation = model.correct
                    val gifIV = model.dinoLayout.getChildAt(0) as ImageView
                    gifIV.setImageResource(if (correctAnimation) R.drawable.mole_hamster_hit_tic else R.drawable.mole_hamster_cross)
                }
            }
        }
    }
}

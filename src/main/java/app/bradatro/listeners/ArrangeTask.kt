/*
 * Starts the zoom-in on the three answer cards only when start is called. Nothing runs at
 * construction.
 */
package app.bradatro.listeners

import android.view.animation.AnimationUtils
import com.evlelor.maths.games.free.toddler.learning.counting.addition.arithmetic.subtraction.game.math.R
import com.evlelor.maths.games.free.toddler.learning.counting.addition.arithmetic.subtraction.game.math.math.bradatro.BradaTroActivity

/** Brings the three answer cards onto the field when the game starts: each one zooms in with an animation of its own. */
class ArrangeTask(private val activity: BradaTroActivity) {

    fun start() {
        // Each card loads its own Animation instance, so no two cards share timing or listener
        // state. All three start in the same call, so they zoom together.
        activity.binding.consOp1.startAnimation(AnimationUtils.loadAnimation(activity, R.anim.zoom_in))
        activity.binding.consOp2.startAnimation(AnimationUtils.loadAnimation(activity, R.anim.zoom_in))
        activity.binding.consOp3.startAnimation(AnimationUtils.loadAnimation(activity, R.anim.zoom_in))
    }
}

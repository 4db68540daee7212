/*
 * Runs one pop-up cycle of the hamster from a view Animation's callbacks, with all state kept in
 * the shared WhackDinoModel. On start it launches a 1-to-8 ValueAnimator lasting model.offset
 * milliseconds with a DinoJumpSoundListener and shows the normal image. On end it restarts
 * model.animator for model.duration milliseconds.
 */
package app.animation

import android.animation.ValueAnimator
import android.util.Log
import android.view.animation.Animation
import android.widget.ImageView
import com.evlelor.maths.games.free.toddler.learning.counting.addition.arithmetic.subtraction.game.math.R

class HamsterAnimationListener(val model: WhackDinoModel) : Animation.AnimationListener {

    override fun onAnimationStart(animation: Animation) {
        Log.e("Sound", "Start-- " + model.offset)
        model.soundAnimator = ValueAnimator.ofInt(1, 8).apply {
            duration = model.offset.toLong()
            start()
            addListener(DinoJumpSoundListener(model))
        }
        model.animating = true
        (model.dinoLayout.getChildAt(0) as ImageView).setImageResource(R.drawable.mole_hamster_normal)
    }

    override fun onAnimationEnd(animation: Animation) {
        model.dinoLayout.clearAnimation()
        model.animator.apply {
            duration = model.duration.toLong()
            start()
        }
        // Taps are enabled only here, after the view animation has ended and model.animator has
        // been restarted.
        model.clickable = true
    }

    override fun onAnimationRepeat(animation: Animation) {

    }
}

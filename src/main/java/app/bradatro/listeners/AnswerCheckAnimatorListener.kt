/*
 * Checks the player's answer once the attached animator ends, by reading answerView's text as an
 * integer and comparing it with activity.answer. On a mismatch it shakes the answer's parent and
 * stores ballReturnX, ballReturnY and a spin in activity.ballReturnSet, which carries the ball
 * back to savedX/savedY; ReturnAnimatorListener takes over when that set ends. On a match it hides
 * the ball, loops the dizzy dino chosen by dinoIndex, zooms out the three operator parents and
 * slides questionLayout down. OperandSlideOutAnimationListener handles the end of that slide and
 * can start animationUp, whose end goes to OperandSlideInAnimationListener.
 */
package app.bradatro.listeners

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.util.Log
import android.view.View
import android.view.animation.AnimationUtils
import android.view.animation.TranslateAnimation
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.airbnb.lottie.LottieAnimationView
import com.daimajia.androidanimations.library.Techniques
import com.daimajia.androidanimations.library.YoYo
import com.evlelor.maths.games.free.toddler.learning.counting.addition.arithmetic.subtraction.game.math.R
import com.evlelor.maths.games.free.toddler.learning.counting.addition.arithmetic.subtraction.game.math.math.bradatro.BradaTroActivity

/**
 * Runs when the animator it is attached to ends. It compares the answer in answerView with
 * activity.answer, then either returns the ball or plays the success sequence.
 */
class AnswerCheckAnimatorListener(
    private val activity: BradaTroActivity,
    private val answerView: TextView,
    private val dinoIndex: Int
) : AnimatorListenerAdapter() {

    override fun onAnimationEnd(animation: Animator) {
        super.onAnimationEnd(animation)

        activity.binding.ball.clearAnimation()
        // Integer.valueOf throws NumberFormatException for empty or non-integer text such as "" or
        // "3.5", so answerView must hold a whole number when the animator ends.
        val chosenValue = Integer.valueOf(answerView.text.toString())
        Log.e("Equal", "Entered==" + chosenValue + "==" + activity.answer)

        if (chosenValue != activity.answer) {
            activity.mediaPlayer.play(R.raw.eraser)
            YoYo.with(Techniques.Shake).duration(500).playOn(answerView.parent as View)

            activity.binding.ball.clearAnimation()
            activity.binding.ball.visibility = View.VISIBLE
            // The ball's current position is read before the animators are built, so the return
            // starts from where the ball stopped instead of jumping.
            val ballX = activity.binding.ball.x
            val ballY = activity.binding.ball.y
            // Moves the ball from where it is now back to its stored start position,
            // activity.savedX and activity.savedY.
            activity.ballReturnX = ValueAnimator.ofFloat(ballX, activity.savedX)
            activity.ballReturnX.addUpdateListener(BallXAnimationUpdateListener(activity))
            activity.ballReturnY = ValueAnimator.ofFloat(ballY, activity.savedY)

            activity.ballReturnY.addUpdateListener(BallYAnimationUpdateListener(activity))
            // Both axes share one duration, so they advance at the same fraction each frame and
            // the ball travels in a straight line; the 1000 ms spin keeps turning for 200 ms after
            // the ball arrives.
            activity.ballReturnX.duration = 800
            activity.ballReturnY.duration = 800

            val rotationAnimator =
                ObjectAnimator.ofFloat(activity.binding.ball, "rotation", 0f, 360f)
            rotationAnimator.duration = 1000


            activity.ballReturnSet = AnimatorSet()
            // Chaining with() makes the x, y and rotation animators start together.
            activity.ballReturnSet.play(activity.ballReturnX).with(rotationAnimator)
                .with(activity.ballReturnY)
            activity.ballReturnSet.start()
            // The listener is added after start(), so it misses the start callback that fires
            // inside start(), but it still receives the end of the set.
            activity.ballReturnSet.addListener(ReturnAnimatorListener(activity))
        } else {
            Log.e("Equal", "Entered")
            activity.binding.ball.visibility = View.INVISIBLE

            lateinit var dizzyDino: LottieAnimationView
            // dinoIndex must be -1, 0 or 1. Any other value leaves dizzyDino unassigned, and reading
            // it throws UninitializedPropertyAccessException.
            when (dinoIndex) {
                -1 -> dizzyDino = activity.binding.lvDinoDizzy1
                0 -> dizzyDino = activity.binding.lvDinoDizzy2
                1 -> dizzyDino = activity.binding.lvDinoDizzy3
            }

            dizzyDino.visibility = View.VISIBLE
            // A repeat count of -1 makes the Lottie animation loop until it is stopped.
            dizzyDino.repeatCount = -1
            dizzyDino.playAnimation()
            YoYo.with(Techniques.SlideInUp).duration(700).playOn(dizzyDino)
            activity.mediaPlayer.play(R.raw.drag_right)

            activity.binding.ball.clearAnimation()
            // Only the clap is skipped while paused; the drag_right sound above plays either way.
            if (!activity.paused) activity.mediaPlayer.play(R.raw.clap)


            // Both translations use the same half-screen offset, so animationUp starts exactly
            // where animationDown ends; for example, a screenHeight of 1920 gives 960 px down and
            // back.
            val animationDown = TranslateAnimation(
                0f, 0f, 0f, (activity.screenHeight / 2).toFloat()
            ).apply {
                duration = 1500
            }
            val animationUp = TranslateAnimation(
                0f, 0f, (activity.screenHeight / 2).toFloat(), 0f
            ).apply {
                duration = 1500
            }

            // A single zoom_out instance is shared, so the three parents shrink in step;
            // operatorViews needs at least three entries.
            val animation = AnimationUtils.loadAnimation(activity, R.anim.zoom_out)
            for (i in 0 until 3) {
                (activity.operatorViews[i].parent as ConstraintLayout).startAnimation(animation)
            }
            activity.binding.questionLayout.startAnimation(animationDown)
            // A view animation begins on the next draw pass, so a listener set right after
            // startAnimation still receives its start and end.
            animationDown.setAnimationListener(
                OperandSlideOutAnimationListener(
                    activity,
                    animationUp,
                    dizzyDino
                )
            )
            // animationUp is not started here; OperandSlideOutAnimationListener starts it when the
            // slide-down ends.
            animationUp.setAnimationListener(OperandSlideInAnimationListener(activity))
        }
    }
}

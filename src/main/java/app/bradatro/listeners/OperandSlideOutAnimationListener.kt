/*
 * Handles the end of questionLayout's slide-down. It first hides the question, the three operator
 * parents and the ball, and then either moves on to the next question or finishes the round. While
 * currentIndex is below 4, it increments the index and starts slideAnimation, the slide-up it was
 * given. It then zooms the operator slots back in with empty text, slides dinoView out, resets the
 * ball to savedX/savedY and calls setupQuestion. When currentIndex has reached 4, it only starts
 * the balloon animation, provided the balloon is ready.
 */
package app.bradatro.listeners

import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.view.animation.TranslateAnimation
import androidx.constraintlayout.widget.ConstraintLayout
import com.airbnb.lottie.LottieAnimationView
import com.daimajia.androidanimations.library.Techniques
import com.daimajia.androidanimations.library.YoYo
import com.evlelor.maths.games.free.toddler.learning.counting.addition.arithmetic.subtraction.game.math.R
import com.evlelor.maths.games.free.toddler.learning.counting.addition.arithmetic.subtraction.game.math.math.bradatro.BradaTroActivity
import constants.GameConstants
import base.Logger

class OperandSlideOutAnimationListener(
    private val activity: BradaTroActivity,
    private val slideAnimation: TranslateAnimation,
    private val dinoView: LottieAnimationView,
) : Animation.AnimationListener {

    override fun onAnimationStart(animation: Animation) {}

    override fun onAnimationEnd(animation: Animation) {
        activity.binding.questionLayout.visibility = View.GONE
        (activity.operatorViews[0].parent as ConstraintLayout).visibility = View.GONE
        (activity.operatorViews[1].parent as ConstraintLayout).visibility = View.GONE
        (activity.operatorViews[2].parent as ConstraintLayout).visibility = View.GONE
        activity.binding.ball.visibility = View.GONE

        // For example, currentIndex 3 becomes 4 and one more question is set up; when this
        // listener runs again at 4, the else branch ends the round.
        if (activity.currentIndex < 4) {
            activity.currentIndex++
            activity.binding.questionLayout.startAnimation(slideAnimation)
            activity.binding.questionLayout.visibility = View.VISIBLE
            if (!activity.paused) activity.mediaPlayer.play(R.raw.whoose)

            // One zoom_in instance is shared by the three operator parents and the ball, so they
            // all grow back together.
            val animationZoomIn = AnimationUtils.loadAnimation(activity, R.anim.zoom_in)
            for (i in 0..2) {
                (activity.operatorViews[i].parent as ConstraintLayout).startAnimation(
                    animationZoomIn
                )
                (activity.operatorViews[i].parent as ConstraintLayout).visibility = View.VISIBLE
                // Clearing the operator text leaves no answer from the previous question showing
                // in the slots.
                activity.operatorViews[i].text = ""
            }

            YoYo.with(Techniques.SlideOutDown)
                .duration(700)
                .playOn(dinoView)

            // The 700 ms delay matches the SlideOutDown duration, so dinoView is hidden once
            // it has slid out.
            val h = Handler(Looper.getMainLooper())
            h.postDelayed(
                { dinoView.visibility = View.GONE }, 700
            )

            activity.binding.ball.startAnimation(animationZoomIn)
            // Setting x and y resets the ball to its stored start position, so the next question
            // begins there.
            activity.binding.ball.x = activity.savedX
            activity.binding.ball.y = activity.savedY

            // setupQuestion runs after currentIndex has been incremented, so it sees the new
            // index.
            activity.setupQuestion()
        } else {
            // If the balloon animation is not ready, the round ends here with nothing more started
            // by this listener.
            if (activity.balloonAnimation.isReady()) {
                Logger.log(GameConstants.BALLOON_WIDTH, "TempData.BALLOON_WIDTH: ", "width")
                activity.binding.balloonLayout.visibility = View.VISIBLE
                activity.balloonAnimation.start(20)
            }
        }
    }

    override fun onAnimationRepeat(animation: Animation) {}
}

/*
 * Runs one of three jobs chosen by kind. Kind 0 logs a billing error with the response's code and
 * message. Kind 1 reports a scheduler job as finished. Any other kind handles one update of the
 * splash animator, playing the splash sound the first time progress rises above zero.
 */
package app.tasks

import android.animation.ValueAnimator
import android.app.job.JobParameters
import android.util.Log
import q2.f_2 as BillingResponse
import app.tasks.e0_2 as BillingConnector
import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService
import com.evlelor.maths.games.free.toddler.learning.counting.addition.arithmetic.subtraction.game.math.R
import com.evlelor.maths.games.free.toddler.learning.counting.addition.arithmetic.subtraction.game.math.SplashScreenActivity

// Runnable shared by several callbacks; kind selects which one runs
class DispatchRunnable(val first: Any?, val second: Any?, val kind: Int) : Runnable {

    override fun run() {
        when (kind) {
            0 -> {
                first as BillingConnector
                val result = second as BillingResponse
                Log.d(
                    "BillingConnector",
                    "Error type: ${h.d_2.c(14)} Response code: ${result.a} Message: ${result.b}"
                )
            }
            1 -> {
                val service = first as JobInfoSchedulerService
                val params = second as JobParameters
                // Passing false for wantsReschedule tells the JobScheduler not to run this job
                // again as a failure.
                service.jobFinished(params, false)
            }
            else -> {
                val animation = first as ValueAnimator
                val activity = second as SplashScreenActivity
                // Any exception, such as ClassCastException when animatedValue is not a Float, is
                // caught, and the update then does nothing.
                try {
                    // Example: an animated value of 0.004 gives progress 0, so the sound waits
                    // until the value reaches 0.01.
                    val progress = ((animation.animatedValue as Float) * 100).toInt()
                    if (!activity.isSoundPlayed && progress > 0) {
                        // The flag is set before the pause check, so the sound is tried at most
                        // once and is skipped for good if the activity is paused at that moment.
                        activity.isSoundPlayed = true
                        if (!activity.isPaused) {
                            activity.myMediaPlayer.play(R.raw.splash_lottie)
                        }
                    }
                } catch (e: Exception) {
                }
            }
        }
    }
}

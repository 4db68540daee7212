/*
 * Runs one of two jobs chosen by kind. Kind 0 logs a billing error with the response's code and
 * message. Any other kind steps a CountDotsActivity through a round. At step 0 it swaps the start
 * views for the counting layout. Otherwise it returns to the options panel, builds four numbers
 * (the answer plus three distinct random ones), shuffles them and the option backgrounds, and
 * binds them to the option TextViews.
 */
package app.tasks

import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import q2.f_2 as BillingResponse
import app.databinding.CountDotsBinding
import h.d_2 as ErrorTypes
import app.tasks.e0_2 as BillingConnector
import app.text.NumberTextHelper
import com.evlelor.maths.games.free.toddler.learning.counting.addition.arithmetic.subtraction.game.math.math.evtaza.CountDotsActivity
import java.util.Collections

// Runnable shared by several callbacks; kind selects which one runs
class CountDotsRunnable(val first: Any?, val second: Any?, val kind: Int) : Runnable {

    override fun run() {
        when (kind) {
            0 -> {
                // The cast only checks the type of first, and a mismatch throws ClassCastException
                // before anything is logged.
                first as BillingConnector
                val result = second as BillingResponse
                Log.d(
                    "BillingConnector",
                    "Error type: ${ErrorTypes.c(16)} Response code: ${result.a} Message: ${result.b}"
                )
            }
            else -> {
                val activity = first as CountDotsActivity
                val binding = second as CountDotsBinding
                // step is raised before advanceStep runs, so that method already sees the new
                // value.
                if (activity.step == 0) {
                    binding.startLayout.visibility = View.GONE
                    binding.startLeftView.visibility = View.INVISIBLE
                    binding.startRightView.visibility = View.INVISIBLE
                    binding.countLayout.visibility = View.VISIBLE
                    activity.step++
                    activity.advanceStep()
                } else {
                    binding.answerLayout.visibility = View.GONE
                    binding.optionsTitle.visibility = View.VISIBLE
                    binding.optionsPanel.visibility = View.VISIBLE
                    for (i in 0 until activity.optionsTextView.size) {
                        activity.optionsTextView[i].visibility = View.INVISIBLE
                    }
                    // Resetting step to 0 sends the next run of this Runnable back into the
                    // start-screen branch.
                    activity.step = 0
                    activity.selectedNumber = ArrayList()
                    activity.selectedNumber.clear()
                    // usedNumbers is seeded with the answer so the three random picks can repeat
                    // neither it nor each other.
                    activity.usedNumbers.clear()
                    activity.usedNumbers.add(activity.answer)
                    activity.selectedNumber.add(activity.answer)
                    // Pick three more distinct numbers as wrong options
                    repeat(3) {
                        var number: Int
                        do {
                            // The loop ends only if randomInt(6) can return at least three
                            // values other than the answer.
                            number = activity.randomInt(6)
                        } while (activity.usedNumbers.contains(number))
                        activity.usedNumbers.add(number)
                        activity.selectedNumber.add(number)
                        Log.d("selectedNumber", "selectedNumber " + activity.selectedNumber)
                    }
                    // Numbers and backgrounds are shuffled separately, so the answer lands in a
                    // random slot with a random background.
                    Collections.shuffle(activity.selectedNumber)
                    Collections.shuffle(activity.optionBackgrounds)
                    val group: ViewGroup = activity.binding.optionsContainer.getChildAt(0) as LinearLayout
                    // The group may hold no more children than selectedNumber (four entries) or
                    // optionBackgrounds, or indexing throws IndexOutOfBoundsException.
                    for (i in 0 until group.childCount) {
                        val view = group.getChildAt(i) as TextView
                        NumberTextHelper.setNumber(activity.selectedNumber[i], view)
                        // The tag keeps the number on the view itself, while clicks go to the
                        // activity as the listener.
                        view.tag = activity.selectedNumber[i]
                        view.setBackgroundResource(activity.optionBackgrounds[i])
                        view.setOnClickListener(activity)
                    }
                    activity.refreshOptions()
                }
            }
        }
    }
}

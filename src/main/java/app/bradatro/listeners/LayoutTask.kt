/*
 * When run, copies a layout's window position and screen position into the caller's arrays,
 * overwriting each array's first two entries.
 */
package app.bradatro.listeners

import androidx.constraintlayout.widget.ConstraintLayout

/** Reads where the layout lies: in its window into the first array, on the screen into the second. */
class LayoutTask(
    private val layout: ConstraintLayout,
    private val inWindow: IntArray,
    private val onScreen: IntArray
) : Runnable {

    override fun run() {
        // Each array needs at least two slots, x then y, or the platform call throws.
        layout.getLocationInWindow(inWindow)
        layout.getLocationOnScreen(onScreen)
    }
}

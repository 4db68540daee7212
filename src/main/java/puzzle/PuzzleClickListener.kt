package puzzle

import android.os.Handler
import android.os.Looper
import android.view.View
import com.daimajia.androidanimations.library.Techniques
import com.daimajia.androidanimations.library.YoYo
import com.evlelor.maths.games.free.toddler.learning.counting.addition.arithmetic.subtraction.game.math.R
import model.PuzzleItem

class PuzzleClickListener(
    val owner: PuzzleAdapter,
    val puzzle: PuzzleItem
) : View.OnClickListener {

    /**
     * Sound and pulse play on every click, even while locked; each click also posts another
     * delayed callback.
     */
    override fun onClick(v: View) {

        // now it is going to play the click sound.

        val message = R.raw.click
        owner.soundPlayer.play(message)

        // now it is going to play the animation.

        YoYo.with(Techniques.Pulse)
            .duration(300)
            .playOn(v.parent as View)

        // Both checks read the lock before it is set below, so a click during the wait changes no
        // selection.
        if (!owner.locked && !puzzle.isLocked) {

            owner.callback.onItemSelected(puzzle)

        }

        if (!owner.locked && puzzle.isLocked) {

            owner.callback.onShopSelected(puzzle)

        }

        // schedule the follow-up callback after five seconds.

        Handler(
            Looper.myLooper()!!
        )
            .postDelayed(
                Runnable { owner.locked = false },
                5000
            )

        // Set after posting, so the callback runs 5000 ms later on this thread's looper.
        owner.locked = true

    }

}

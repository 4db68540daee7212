/*
 * Shows the coins layout while an animation runs and hides it again when the animation ends. At
 * the start it colours the coin text with the bank highlight colour, plays the coin sound and
 * removes the coin overlay.
 */
package app.galnenix.coins

import android.os.Build
import android.view.View
import android.view.animation.Animation
import android.widget.TextView
import com.evlelor.maths.games.free.toddler.learning.counting.addition.arithmetic.subtraction.game.math.R
import com.evlelor.maths.games.free.toddler.learning.counting.addition.arithmetic.subtraction.game.math.math.galnenix.GalneNixActivity

class CoinAnimationListener(private val activity: GalneNixActivity): Animation.AnimationListener {

    override fun onAnimationStart(animation: Animation) {
        activity.binding.coinsLayout.visibility = View.VISIBLE
        // The second child of coinsLayout is taken as the coin count text, and the cast throws if
        // that child is not a TextView.
        val coinText = activity.binding.coinsLayout.getChildAt(1) as TextView
        coinText.setTextColor(
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                activity.resources.getColor(R.color.bank_coin_on_select, activity.resources.newTheme())
            } else {
                @Suppress("DEPRECATION")
                activity.resources.getColor(R.color.bank_coin_on_select)
            }
        )
        activity.myMediaPlayer.play(R.raw.coins)
        activity.binding.coinOverlay.visibility = View.GONE
    }

    override fun onAnimationRepeat(animation: Animation) { }

    override fun onAnimationEnd(animation: Animation) {
        // INVISIBLE keeps the layout's space in place, unlike the GONE used for the overlay.
        activity.binding.coinsLayout.visibility = View.INVISIBLE
    }
}

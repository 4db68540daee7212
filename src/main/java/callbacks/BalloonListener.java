/*
 * Runs when the subtraction set's balloons finish: onAction hides the balloon container and has
 * the activity's gameHelper show the result dialog on a freshly inflated layout, with a
 * QsetNavigator serving its buttons.
 */
package callbacks;

import android.view.View;

import com.evlelor.maths.games.free.toddler.learning.counting.addition.arithmetic.subtraction.game.math.math.questionset.SubtractionQsetActivity;

import app.databinding.DialogBinding;
import app.media.AppPrefs;
import balloon.BalloonAnimationView;

/**
 * The subtraction set's balloons are gone: the result dialog. Its Next leads to whale math, a
 * locked tile, only with the full version (as the stair sort's Next leads here); else to the first
 * tile.
 */
public final class BalloonListener implements BalloonAnimationView.DialogCallback {
    public final SubtractionQsetActivity activity;

    public BalloonListener(SubtractionQsetActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAction() {
        activity.binding.balloonContainer.setVisibility(View.GONE);
        // The purchase flag decides Next: a getBuy() of 0 gives ICE_CREAM, and any other value
        // gives WHALE.
        String next = new AppPrefs(activity).getBuy() == 0 ? QsetNavigator.ICE_CREAM : QsetNavigator.WHALE;
        activity.gameHelper.showDialog(DialogBinding.inflate(activity.getLayoutInflater()), activity, new QsetNavigator(activity, next));
    }
}

/*
 * Runs when the football sling's balloon animation ends: onAction hides the balloon container,
 * then hands a freshly inflated dialog layout and a BradaTroNavigator to the activity's adHelper,
 * which shows the result dialog whose buttons that navigator serves.
 */
package callbacks;

import android.view.View;

import com.evlelor.maths.games.free.toddler.learning.counting.addition.arithmetic.subtraction.game.math.math.bradatro.BradaTroActivity;

import app.databinding.DialogBinding;
import balloon.BalloonAnimationView;

/** The football sling's balloons are gone: they are hidden and the result dialog shows. */
public final class BalloonPopListener implements BalloonAnimationView.DialogCallback {
    public final BradaTroActivity activity;

    public BalloonPopListener(BradaTroActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAction() {
        activity.binding.balloonContainer.setVisibility(View.GONE);
        activity.adHelper.showDialog(DialogBinding.inflate(activity.getLayoutInflater()), activity, new BradaTroNavigator(activity));
    }
}

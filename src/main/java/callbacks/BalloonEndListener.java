package callbacks;

import android.view.View;

import com.evlelor.maths.games.free.toddler.learning.counting.addition.arithmetic.subtraction.game.math.math.dinocart.DinoCartMathActivity;
import com.evlelor.maths.games.free.toddler.learning.counting.addition.arithmetic.subtraction.game.math.math.galnenix.GalneNixActivity;
import com.evlelor.maths.games.free.toddler.learning.counting.addition.arithmetic.subtraction.game.math.math.hippo_munch.HippoMunchActivity;
import com.evlelor.maths.games.free.toddler.learning.counting.addition.arithmetic.subtraction.game.math.math.tapdinomath.MathWakaDinoActivity;

import app.animation.GameFlowListener;
import app.databinding.DialogBinding;
import balloon.BalloonAnimationView;

/**
 * What a game does once its balloons are gone; the kind picks the game. Kind 0: the train cart
 * hides its balloons and shows its result dialog. Kind 105: the piggy bank does the same;
 * kind 110: the hippo; kind 4: the whack-a-dino.
 */
public final class BalloonEndListener implements BalloonAnimationView.DialogCallback {
    public final Object owner;
    public final int kind;

    public BalloonEndListener(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void onAction() {
        switch (kind) {
            case 0: {
                DinoCartMathActivity activity = (DinoCartMathActivity) owner;
                activity.binding.balloonContainer.setVisibility(View.GONE);
                activity.adHelper.showDialog(DialogBinding.inflate(activity.getLayoutInflater()), activity, new DinoCartNavigator(activity));
                break;
            }
            case 105: {
                GalneNixActivity activity = (GalneNixActivity) owner;
                activity.binding.balloonContainer.setVisibility(View.GONE);
                activity.adHelper.showDialog(DialogBinding.inflate(activity.getLayoutInflater()), activity, new GalneNixNavigator(activity));
                break;
            }
            case 110: {
                HippoMunchActivity activity = (HippoMunchActivity) owner;
                activity.binding.balloonContainer.setVisibility(View.GONE);
                activity.adManager.showDialog(DialogBinding.inflate(activity.getLayoutInflater()), activity, new HippoMunchNavigator(activity));
                break;
            }
            case 4: {
                MathWakaDinoActivity activity = (MathWakaDinoActivity) owner;
                activity.binding.balloonContainer.setVisibility(View.GONE);
                activity.adManager.showDialog(DialogBinding.inflate(activity.getLayoutInflater()), activity, new GameFlowListener(activity));
                break;
            }
        }
    }
}

package callbacks;

import android.view.View;

import com.evlelor.maths.games.free.toddler.learning.counting.addition.arithmetic.subtraction.game.math.math.dinocart.DinoCartMathActivity;
import com.evlelor.maths.games.free.toddler.learning.counting.addition.arithmetic.subtraction.game.math.math.icecream.MathIceCreamMatchActivity;
import com.evlelor.maths.games.free.toddler.learning.counting.addition.arithmetic.subtraction.game.math.math.raldaRa.RaldaRaActivity;
import com.evlelor.maths.games.free.toddler.learning.counting.addition.arithmetic.subtraction.game.math.math.whalemath.WhaleMathActivity;

import app.databinding.DialogBinding;
import app.icecream.IceCreamActivityNavigator;
import app.whale.WhaleMathDialogListener;
import balloon.BalloonAnimationView;
import raldara.GameFlowNavigator;

/**
 * What a game does once its balloons are gone; the kind picks the game. Kind 0: the train cart
 * hides its balloons and shows its result dialog; kind 104, the same for the ice-cream match;
 * kind 111 for the stair sort; kind 112 for the whale, as the whale branch of
 * app.tasks.BillingCallbacks does.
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
            case 104: {
                MathIceCreamMatchActivity activity = (MathIceCreamMatchActivity) owner;
                activity.binding.balloonView.setVisibility(View.GONE);
                activity.adHelper.showDialog(DialogBinding.inflate(activity.getLayoutInflater()), activity, new IceCreamActivityNavigator(activity));
                break;
            }
            case 111: {
                RaldaRaActivity activity = (RaldaRaActivity) owner;
                activity.binding.balloonContainer.setVisibility(View.GONE);
                activity.tutorialHelper.showDialog(DialogBinding.inflate(activity.getLayoutInflater()), activity, new GameFlowNavigator(activity));
                break;
            }
            case 112: {
                WhaleMathActivity activity = (WhaleMathActivity) owner;
                activity.binding.balloonContainer.setVisibility(View.GONE);
                activity.adHelper.showDialog(DialogBinding.inflate(activity.getLayoutInflater()), activity, new WhaleMathDialogListener(activity));
                break;
            }
        }
    }
}

package callbacks;

import android.view.View;

import com.evlelor.maths.games.free.toddler.learning.counting.addition.arithmetic.subtraction.game.math.math.bridgemath.BridgeMathActivity;
import com.evlelor.maths.games.free.toddler.learning.counting.addition.arithmetic.subtraction.game.math.math.dinocart.DinoCartMathActivity;
import com.evlelor.maths.games.free.toddler.learning.counting.addition.arithmetic.subtraction.game.math.math.evtaza.CountDotsActivity;

import app.bridge.BridgeMathCallbacks;
import app.databinding.DialogBinding;
import app.evtaza.ui.CountDotsDialogListener;
import balloon.BalloonAnimationView;

/**
 * What a game does once its balloons are gone; the kind picks the game. Kind 0: the train cart
 * hides its balloons and shows its result dialog. Kinds 114 (count the dots) and 115 (bridge
 * math) do the same.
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
            case 114: {
                CountDotsActivity activity = (CountDotsActivity) owner;
                activity.binding.balloonContainer.setVisibility(View.GONE);
                activity.getAdManager().showDialog(DialogBinding.inflate(activity.getLayoutInflater()), activity, new CountDotsDialogListener(activity));
                break;
            }
            case 115: {
                BridgeMathActivity activity = (BridgeMathActivity) owner;
                activity.binding.balloonContainer.setVisibility(View.GONE);
                activity.getAdManager().showDialog(DialogBinding.inflate(activity.getLayoutInflater()), activity, new BridgeMathCallbacks(activity));
                break;
            }
        }
    }
}

package app.evtaza.ui;

import android.view.View;

import com.evlelor.maths.games.free.toddler.learning.counting.addition.arithmetic.subtraction.game.math.math.evtaza.CountDotsActivity;
import com.evlelor.maths.games.free.toddler.learning.counting.addition.arithmetic.subtraction.game.math.math.raldaRa.RaldaRaActivity;

import balloon.BalloonAnimationView;
import base.BaseActivity;
import app.databinding.DialogBinding;
import raldara.GameFlowNavigator;

/**
 * Balloon-view callback that hides the balloons and opens the result dialog, with the dialog
 * listener chosen by type.
 */
public final class ResultDialogCallback implements BalloonAnimationView.DialogCallback{
    public final int type;
    public final BaseActivity owner;

    public ResultDialogCallback(BaseActivity owner,int type) {
        this.type = type;
        this.owner = owner;
    }

    // Type 0 belongs to the count-dots game, any other type to the stair-sort game
    @Override
    public void onAction() {
        switch (type) {
            case 0: {
                // The owner must match the type: type 0 needs a CountDotsActivity and any other
                // type a RaldaRaActivity, or the cast throws ClassCastException.
                CountDotsActivity activity = (CountDotsActivity) owner;
                activity.binding.balloonView.setVisibility(View.GONE);
                activity.dialogClassUtil.showDialog(DialogBinding.inflate(activity.getLayoutInflater()), activity, new CountDotsDialogListener(activity));
                break;
            }
            default: {
                RaldaRaActivity activity = (RaldaRaActivity) owner;
                activity.binding.balloonView.setVisibility(View.GONE);
                // Only the stair-sort screen has a celebration view to stop before the dialog
                // shows.
                activity.binding.celebrationView.cancelAnimation();
                activity.dialogClassUtil.showDialog(DialogBinding.inflate(activity.getLayoutInflater()), activity, new GameFlowNavigator(activity));
                break;
            }
        }
    }
}

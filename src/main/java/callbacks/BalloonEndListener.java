package callbacks;

import android.view.View;

import com.evlelor.maths.games.free.toddler.learning.counting.addition.arithmetic.subtraction.game.math.math.classrooom.MathClassroomActivity;
import com.evlelor.maths.games.free.toddler.learning.counting.addition.arithmetic.subtraction.game.math.math.colorgrid.MathGridActivity;
import com.evlelor.maths.games.free.toddler.learning.counting.addition.arithmetic.subtraction.game.math.math.crossriver.CrossRiverActivity;
import com.evlelor.maths.games.free.toddler.learning.counting.addition.arithmetic.subtraction.game.math.math.dinocart.DinoCartMathActivity;

import app.classroom.ClassroomExitCallback;
import app.colorgrid.GridActivityNavigator;
import app.databinding.DialogBinding;
import app.navigation.CrossRiverNavigator;
import balloon.BalloonAnimationView;

/**
 * What a game does once its balloons are gone; the kind picks the game. Kind 0: the train cart
 * hides its balloons and shows its result dialog; kind 1 the cross-the-river game, kind 121 the
 * colour grid and kind 117 the classroom do the same.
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
            case 1: {
                CrossRiverActivity activity = (CrossRiverActivity) owner;
                activity.binding.balloonContainer.setVisibility(View.GONE);
                activity.helper.showDialog(DialogBinding.inflate(activity.getLayoutInflater()), activity, new CrossRiverNavigator(activity));
                break;
            }
            case 121: {
                MathGridActivity activity = (MathGridActivity) owner;
                activity.binding.balloonContainer.setVisibility(View.GONE);
                activity.adHelper.showDialog(DialogBinding.inflate(activity.getLayoutInflater()), activity, new GridActivityNavigator(activity));
                break;
            }
            case 117: {
                MathClassroomActivity activity = (MathClassroomActivity) owner;
                activity.binding.balloonContainer.setVisibility(View.GONE);
                activity.adHelper.showDialog(DialogBinding.inflate(activity.getLayoutInflater()), activity, new ClassroomExitCallback(activity));
                break;
            }
        }
    }
}

package callbacks;

import android.view.View;

import com.evlelor.maths.games.free.toddler.learning.counting.addition.arithmetic.subtraction.game.math.math.dinocart.DinoCartMathActivity;
import com.evlelor.maths.games.free.toddler.learning.counting.addition.arithmetic.subtraction.game.math.math.match3.Match3Activity;
import com.evlelor.maths.games.free.toddler.learning.counting.addition.arithmetic.subtraction.game.math.math.match3.Match3Navigator;
import com.evlelor.maths.games.free.toddler.learning.counting.addition.arithmetic.subtraction.game.math.math.memorymath.Game_MemoryMatchActivity;
import com.evlelor.maths.games.free.toddler.learning.counting.addition.arithmetic.subtraction.game.math.math.memorymath.CrossRiverNavigator;

import app.databinding.DialogBinding;
import balloon.BalloonAnimationView;

/**
 * What a game does once its balloons are gone; the kind picks the game. Kind 0: the train cart
 * hides its balloons and shows its result dialog. Kind 108: match three does the same,
 * and so does kind 119, memory math.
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
            case 108: {
                Match3Activity activity = (Match3Activity) owner;
                activity.binding.balloonContainer.setVisibility(View.GONE);
                activity.adManager.showDialog(DialogBinding.inflate(activity.getLayoutInflater()), activity, new Match3Navigator(activity));
                break;
            }
            case 119: {
                Game_MemoryMatchActivity activity = (Game_MemoryMatchActivity) owner;
                activity.binding.balloonContainer.setVisibility(View.GONE);
                activity.adManager.showDialog(DialogBinding.inflate(activity.getLayoutInflater()), activity, new CrossRiverNavigator(activity));
                break;
            }
        }
    }
}

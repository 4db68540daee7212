/*
 * Runs a game's closing step as a BalloonAnimationView.DialogCallback. The kind given at
 * construction picks the step, and the owner is the screen that the step acts on.
 */
package actions;

import android.view.View;

import com.evlelor.maths.games.free.toddler.learning.counting.addition.arithmetic.subtraction.game.math.math.SnakeGame.GameActivity;

import app.databinding.DialogBinding;
import balloon.BalloonAnimationView;
import snake.game.ui.SnakeGameNavigator;

/** What a game does once its balloons are gone; the kind picks the game. Kind 2: the snake's result dialog. */
public final class ActionListener implements BalloonAnimationView.DialogCallback {
    public final Object owner;
    public final int kind;

    public ActionListener(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void onAction() {
        // Only kind 2 has a body, so any other kind makes onAction do nothing.
        switch (kind) {
            case 2: {
                // For kind 2 the owner must be a GameActivity, or this cast throws
                // ClassCastException.
                GameActivity activity = (GameActivity) owner;
                activity.binding.balloonContainer.setVisibility(View.GONE);
                // The balloon container is hidden before the dialog opens. The dialog gets a
                // freshly inflated DialogBinding and a SnakeGameNavigator bound to the same
                // activity.
                activity.adManager.showDialog(DialogBinding.inflate(activity.getLayoutInflater()), activity, new SnakeGameNavigator(activity));
                break;
            }
        }
    }
}

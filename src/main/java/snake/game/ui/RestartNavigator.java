/*
 * Answers a dialog's choices for the game screen: close goes back, restart relaunches the
 * activity, and next does nothing.
 */
package snake.game.ui;

import android.content.Intent;

import com.evlelor.maths.games.free.toddler.learning.counting.addition.arithmetic.subtraction.game.math.math.SnakeGame.GameActivity;

import dialog.BridgeMathListener;

public final class RestartNavigator implements BridgeMathListener {

    public final GameActivity activity;

    public RestartNavigator(GameActivity activity) {
        this.activity = activity;
    }

    @Override
    public void close() {
        activity.onBackPressed();
    }

    @Override
    public void restart() {
        // Finishing and then starting getIntent() opens a new instance of the same screen with the
        // same extras.
        activity.finish();
        Intent intent = activity.getIntent();
        activity.startActivity(intent);
    }

    @Override
    public void next() {

    }
}

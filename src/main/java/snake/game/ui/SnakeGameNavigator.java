/*
 * Carries the result dialog's three choices for the snake game's screen. close acts as Back would,
 * restart relaunches the screen with the intent it was started with, and next replaces it with the
 * memory-match game.
 */
package snake.game.ui;

import android.content.Intent;

import com.evlelor.maths.games.free.toddler.learning.counting.addition.arithmetic.subtraction.game.math.math.SnakeGame.GameActivity;
import com.evlelor.maths.games.free.toddler.learning.counting.addition.arithmetic.subtraction.game.math.math.memorymath.Game_MemoryMatchActivity;

import dialog.BridgeMathListener;

public final class SnakeGameNavigator implements BridgeMathListener {

    public final GameActivity activity;

    public SnakeGameNavigator(GameActivity activity) {
        this.activity = activity;
    }

    @Override
    public void close() {
        activity.onBackPressed();
    }

    @Override
    public void restart() {
        // Finishing before the restart leaves a single game screen, and reusing getIntent keeps
        // whatever extras it was opened with.
        activity.finish();
        Intent intent = activity.getIntent();
        activity.startActivity(intent);
    }

    /**
     * Goes on to the memory-match game. This activity finishes first, so going back will not
     * return to it.
     */
    @Override
    public void next() {
        activity.finish();
        activity.startActivity(new Intent(activity, Game_MemoryMatchActivity.class));
    }
}

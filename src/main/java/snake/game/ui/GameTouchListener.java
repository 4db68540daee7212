/*
 * Any touch on the game view dismisses the help hand, then passes the event to the activity's
 * gesture detector.
 */
package snake.game.ui;

import android.view.MotionEvent;
import android.view.View;

import com.evlelor.maths.games.free.toddler.learning.counting.addition.arithmetic.subtraction.game.math.math.SnakeGame.GameActivity;

public final class GameTouchListener implements View.OnTouchListener {
    public final GameActivity activity;

    public GameTouchListener(
        GameActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {

        //Help Gesture
        activity.helpVisible = false;
        // Clearing helpVisible above stops FingerAnimatorListener and AnimationCompletionListener
        // from showing the help gesture again.
        activity.binding.handBtn.clearAnimation();
        activity.binding.handBtn.setVisibility(View.INVISIBLE);
        activity.fingerAnimator.cancel();
        // The detector's result tells Android whether the touch was consumed.
        return activity.gestureDetector.onTouchEvent(event);
    }
}

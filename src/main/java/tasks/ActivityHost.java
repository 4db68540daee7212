/*
 * Keeps the Activity it is given as a final field, so each such listener stays tied to one screen.
 */
package tasks;

import android.app.Activity;

import com.evlelor.maths.games.free.toddler.learning.counting.addition.arithmetic.subtraction.game.math.math.match3.GameView;

/** The match-three board's wrong-touch listener: it holds the screen whose target image bounces. */
public final class ActivityHost implements GameView.WrongTouchListener {
    public final Activity activity;

    public ActivityHost(Activity activity) {
        this.activity = activity;
    }
}

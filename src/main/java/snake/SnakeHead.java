/*
 * Builds the head from the head_right drawable through SnakePart, which scales it to one board
 * cell. The cell size must already be set, since a zero size makes createScaledBitmap throw.
 */
package snake;

import android.content.Context;
import android.graphics.BitmapFactory;

import com.evlelor.maths.games.free.toddler.learning.counting.addition.arithmetic.subtraction.game.math.R;

/** The snake's head: it starts at cell (3, 5) heading right, with room for the body and tail behind it. */
public final class SnakeHead extends SnakePart {
    public Context context;

    public SnakeHead(Context context) {
        super(BitmapFactory.decodeResource(context.getResources(), R.drawable.head_right), 3, 5, 1);
        this.context = context;
    }
}

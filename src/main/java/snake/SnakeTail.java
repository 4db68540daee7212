/*
 * IMAGES is indexed by type, so its order must follow the 0 up, 1 right, 2 down, 3 left
 * directions. A type outside 0..3 throws ArrayIndexOutOfBoundsException while the super call's
 * argument is built.
 */
package snake;

import android.content.Context;
import android.graphics.BitmapFactory;

import com.evlelor.maths.games.free.toddler.learning.counting.addition.arithmetic.subtraction.game.math.R;

/** The snake's tail, pictured by its direction. */
public final class SnakeTail extends SnakePart {
    private static final int[] IMAGES = {R.drawable.snake_tail_up, R.drawable.snake_tail_right, R.drawable.snake_tail_down, R.drawable.snake_tail_left};
    public Context context;

    public SnakeTail(Context context, float x, float y, int type) {
        super(BitmapFactory.decodeResource(context.getResources(), IMAGES[type]), x, y, type);
        this.context = context;
    }
}

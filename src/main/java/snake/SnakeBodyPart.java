/*
 * A snake segment between head and tail whose bitmap comes from the horizontal or vertical body
 * drawable. It keeps its context so SnakeController can swap images as its direction changes.
 */
package snake;

import android.content.Context;
import android.graphics.BitmapFactory;

import com.evlelor.maths.games.free.toddler.learning.counting.addition.arithmetic.subtraction.game.math.R;

public final class SnakeBodyPart extends snake.SnakePart {
    public Context context;

    public SnakeBodyPart(Context context, float start, float line, int direction) {
        super(BitmapFactory.decodeResource(context.getResources(), R.drawable.snake_body_horizontal), start, line, direction);
        this.context = context;
    }

    public final void setHorizontalImage() {
        setImage(BitmapFactory.decodeResource(this.context.getResources(), R.drawable.snake_body_horizontal));
    }

    /**
     * Each call decodes a fresh bitmap from resources; nothing is cached.
     */
    public final void setVerticalImage() {
        setImage(BitmapFactory.decodeResource(this.context.getResources(), R.drawable.snake_body_vertical));
    }
}

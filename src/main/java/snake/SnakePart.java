/*
 * Base for the head and tail pieces. The constructor stores the cell and direction, then setImage
 * scales the given picture with filtering to snake.SnakeView's current cellWidth by cellHeight. x
 * and y are floats, but the subclasses pass cell numbers.
 */
package snake;

import android.graphics.Bitmap;

/** One cell of the snake: its picture, its cell on the board and its direction (0 up, 1 right, 2 down, 3 left). */
public class SnakePart {
    public Bitmap bitmap;
    public float x;
    public float y;
    public int type;

    public SnakePart(Bitmap bitmap, float x, float y, int type) {
        this.x = x;
        this.y = y;
        this.type = type;
        setImage(bitmap);
    }

    /** The picture is scaled to one cell of the board. */
    public final void setImage(Bitmap image) {
        this.bitmap = Bitmap.createScaledBitmap(image, SnakeView.cellWidth, SnakeView.cellHeight, true);
    }
}

/*
 * Holds one food bitmap on the board: its position, a number in type that is compared with the
 * expected answer, an active flag cleared once touched, and bounds, empty here, that
 * checkCollision tests the head's centre against.
 */
package snake;

import android.graphics.Bitmap;
import android.graphics.Paint;
import android.graphics.RectF;

public final class FoodItem {
    public Bitmap bitmap;
    public Paint paint;
    public int type;
    public int x;
    public int y;
    public boolean active;
    public RectF bounds;

    public FoodItem(Bitmap bitmap, int x, int y, int type) {
        super();
        this.paint = new Paint();
        this.bitmap = bitmap;
        this.x = x;
        this.y = y;
        this.type = type;
        this.active = true;
        Paint s = this.paint;
        s.setAntiAlias(true);
        s.setFilterBitmap(true);
        s.setDither(true);
        s.setColor(0);
        this.bounds = new RectF();
    }
}

/*
 * Draws freehand strokes as a black dashed line on a green background. Touch events add points to
 * one Path that is never reset, and onDraw repaints that whole Path after each invalidate(). A
 * DOWN moves the pen to the touch point, and each MOVE adds a line segment and redraws. The public
 * fields keep the last move position and a move count that carries over from stroke to stroke.
 */
package app.drawing;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;

public final class DrawingView extends View {
    public Paint paint;
    public Path path;
    public boolean touchEnabled = true;
    /**
     * Cleared on the first MOVE after construction and not set back to true here.
     */
    public boolean firstMove = true;
    public boolean upPending = false;
    public float lastX = 0f;
    public float lastY = 0f;
    /**
     * Counts every MOVE since construction and is not reset on DOWN or UP, so the count == 1
     * branch runs once per view, not once per stroke.
     */
    public int moveCount = 0;

    public DrawingView(final Context context) {
        super(context);
        if (path == null) {
            final Paint paint = new Paint();
            paint.setColor(Color.WHITE);

            this.paint = new Paint();
            this.paint.setColor(Color.BLACK);
            this.paint.setAntiAlias(true); // Ensure Paint uses antialiasing

            // Set the dash pattern: 40 pixels on, 4 pixels off
            final float[] dashPattern = {40, 4};
            // Phase 0 starts the pattern at the beginning of a dash where the path starts.
            final DashPathEffect dashPathEffect = new DashPathEffect(dashPattern, 0);
            this.paint.setPathEffect(dashPathEffect);
            // STROKE draws the path as a line; the default FILL style would fill the area the path
            // encloses instead.
            this.paint.setStyle(Paint.Style.STROKE);
            this.paint.setStrokeWidth(8f);
            this.path = new Path();
        }
    }

    @Override
    public final void onDraw(final Canvas canvas) {
        super.onDraw(canvas);
        // Filling the canvas first wipes the previous frame; earlier strokes still show because
        // the path keeps them all.
        canvas.drawColor(Color.GREEN);
        canvas.drawPath(this.path, this.paint);
    }

    @Override
    public final boolean onTouchEvent(final MotionEvent event) {
        if (this.touchEnabled) {

            // The raw values are 0 for ACTION_DOWN, 1 for ACTION_UP and 2 for ACTION_MOVE; any
            // other action, such as a cancel or a second finger, returns false below.
            final int actionId = event.getAction();
            if (actionId != 0) {
                if (actionId != 1) {
                    if (actionId != 2) return false;

                    final float x1 = event.getX();
                    final float y1 = event.getY();
                    Log.e("TAG", "ACTIONMOVE");
                    this.lastX = x1;
                    this.lastY = y1;
                    ++this.moveCount;
                    // DOWN moved the path to the touch point, so each touch starts its own
                    // stroke.
                    this.path.lineTo(x1, y1);
                    Log.e("TAG", "ACTIONMOVE1");
                    final int count = this.moveCount;
                    if (count != 1) {
                        if (count == 0) Log.e("TAG", "ACTIONMOVE3");
                    } else {
                        upPending = true;
                        Log.e("TAG", "ACTIONMOVE2");
                        if (this.firstMove) this.firstMove = false;
                    }
                    invalidate();
                    return true;
                }

                if (upPending) {
                    Log.e("TAG", "ACTIONUP1");
                    this.touchEnabled = true;
                }
            } else {
                final float x = event.getX();
                final float y = event.getY();
                this.path.moveTo(x, y);
                // With an offset of 0, the check below passes only when the DOWN lands exactly on
                // the last MOVE point, for example a last point of (120.0, 80.0) and a DOWN at
                // (120.0, 80.0).
                final int tap_offset = 0;
                Log.e("TAG", "ACTIONDOWN");
                if (x >= this.lastX - (float) tap_offset && x <= this.lastX + (float) tap_offset &&
                        y >= this.lastY - (float) tap_offset && y <= this.lastY + (float) tap_offset) {
                    Log.e("TAG", "ACTIONDOWN1");
                }
            }
            return true;
        }
        // When touch is disabled the event is still consumed.
        return true;
    }
}

/*
 * Starts a system drag when a tagged view is pressed, and relays press, move and release to a
 * callback supplied by the hosting context. Every path returns false, so the event is not consumed
 * here and still reaches the view's own touch handling.
 */
package listeners;

import android.content.ClipData;
import android.content.Context;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;

import com.evlelor.maths.games.free.toddler.learning.counting.addition.arithmetic.subtraction.game.math.R;

import app.media.SoundPlayer;

import kotlin.jvm.internal.Intrinsics;

public final class DragTouchListener implements View.OnTouchListener {
    public interface DragCallback {
        void onDragStarted(View view, MotionEvent event);
        void onDragMoved(View view, MotionEvent event);
        void onDragEnded(View view, MotionEvent event);
    }

    public DragCallback callback;

    public DragTouchListener(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        // The context must implement DragCallback; any other context makes this cast throw
        // ClassCastException.
        this.callback = (DragCallback) context;
    }

    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        Intrinsics.checkNotNullParameter(v, "v");
        Intrinsics.checkNotNullParameter(event, "event");
        String str;
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                str = "ACTION_DOWN";
                try {
                    // A view with no tag throws here and the catch swallows it, so no drag starts
                    // but ACTION_DOWN is still logged.
                    String str2 = v.getTag().toString();
                    if (str2 != null) {
                        ClipData.Item item = new ClipData.Item(str2);
                        SoundPlayer.getInstance(v.getContext()).play(R.raw.click);
                        // The tag serves as both the clip label and its plain-text item, and the
                        // view is passed as local state so a drop target can read it back from the
                        // drag event.
                        v.startDrag(new ClipData(v.getTag().toString(), new String[]{"text/plain"}, item), new View.DragShadowBuilder(v), v, View.DRAG_FLAG_OPAQUE);
                        callback.onDragStarted(v, event);
                    }
                    break;
                } catch (Exception e) {
                    break;
                }
            case MotionEvent.ACTION_UP:
                // Release restores full visibility and opacity before the callback hears the drag
                // ended.
                v.setVisibility(View.VISIBLE);
                v.setAlpha(1.0f);
                this.callback.onDragEnded(v, event);
                str = "ACTION_UP";
                break;
            case MotionEvent.ACTION_MOVE:
                this.callback.onDragMoved(v, event);
                return false;
            default:
                return false;
        }
        Log.e(str, "---");
        return false;
    }
}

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

    /**
     * The context must implement DragCallback, or this cast throws ClassCastException.
     */
    public DragTouchListener(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        this.callback = (DragCallback) context;
    }

    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        Intrinsics.checkNotNullParameter(v, "v");
        Intrinsics.checkNotNullParameter(event, "event");
        String str;
        switch (event.getAction()) {
            case 0:
                str = "ACTION_DOWN";
                try {
                    // A view without a tag makes getTag() throw. The catch below swallows it, so
                    // no drag starts and no sound plays.
                    String str2 = v.getTag().toString();
                    if (str2 != null) {
                        ClipData.Item item = new ClipData.Item((CharSequence) str2);
                        SoundPlayer.getInstance(v.getContext()).play(R.raw.click);
                        // The view itself is passed as the drag's local state. Its tag text
                        // becomes the clip label and item.
                        v.startDrag(new ClipData(v.getTag().toString(), new String[]{"text/plain"}, item), new View.DragShadowBuilder(v), v, 512);
                        callback.onDragStarted(v, event);
                    }
                    break;
                } catch (Exception e) {
                    break;
                }
            case 1:
                // On release the view is shown again at full opacity.
                v.setVisibility(0);
                v.setAlpha(1.0f);
                this.callback.onDragEnded(v, event);
                str = "ACTION_UP";
                break;
            case 2:
                // Moves return early, so only down and up reach the log. The listener never
                // consumes an event.
                this.callback.onDragMoved(v, event);
                return false;
            default:
                return false;
        }
        Log.e(str, "---");
        return false;
    }
}

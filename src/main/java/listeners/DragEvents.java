/*
 * Three callbacks for a drag's end, start and drop, each getting the target view, the dragged view
 * and the platform DragEvent.
 */
package listeners;

import android.view.DragEvent;
import android.view.View;

/**
 * DragListener's callbacks. Declared in Java so that the screens may take the dragged view as
 * View or as View?.
 */
public interface DragEvents {
    void onDragEnded(View v, View draggedView, DragEvent event);

    void onDragStarted(View v, View draggedView, DragEvent event);

    void onDrop(View v, View draggedView, DragEvent event);
}

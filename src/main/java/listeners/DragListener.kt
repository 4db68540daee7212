/*
 * Receives drag events for a drop target and forwards them to the Context, which must implement
 * DragEventCallback or the constructor throws ClassCastException. The dragged view comes from the
 * event's localState. On drag start that view is made transparent and kept in targetView. On drag
 * end an l_2 built from targetView is posted to the current thread's Looper.
 */
package listeners

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.DragEvent
import android.view.View
import androidx.emoji2.text.l_2

class DragListener(context: Context) : View.OnDragListener {
    interface DragEventCallback : DragEvents

    var listener: DragEventCallback = context as DragEventCallback
    var targetView: View? = null
    /**
     * Reading view throws UninitializedPropertyAccessException if no event has carried a
     * localState yet.
     */
    lateinit var view: View

    override fun onDrag(v: View, event: DragEvent): Boolean {
        if (event.localState != null) {
            view = event.localState as View
        }

        when (event.action) {
            DragEvent.ACTION_DRAG_STARTED -> {
                Log.e("ACTION_DRAG_STARTED", "---")
                view.alpha = 0f
                targetView = view
                listener.onDragStarted(v, view, event)
            }
            DragEvent.ACTION_DRAG_ENTERED -> {
                Log.e("ACTION_DRAG_ENTERED", "---")
            }
            DragEvent.ACTION_DRAG_EXITED -> {
                Log.e("ACTION_DRAG_EXITED", "---")
            }
            DragEvent.ACTION_DROP -> {
                listener.onDrop(v, view, event)
            }
            DragEvent.ACTION_DRAG_ENDED -> {
                targetView?.let {
                    Handler(Looper.myLooper()!!).post(l_2(it, 2))
                    listener.onDragEnded(v, view, event)
                }
            }
        }
        // Returning true for every action, including ACTION_DRAG_STARTED, keeps this view
        // receiving the drag's later events.
        return true
    }
}

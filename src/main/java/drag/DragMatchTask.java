/*
 * Restores a dragged number tile when run, making it visible and fully opaque again; posting it on
 * the tile keeps that view change on the main thread.
 */
package drag;

import android.view.View;

import base.BaseActivity;

/**
 * Posted on a number tile once a drag that matched has ended: the tile is whole again (it was
 * faded while it was dragged), so it shows when the question sets deal the next row's tiles.
 * Kind 1 is the subtraction set, kind 2 the addition set; both settle the tile the same way.
 */
public final class DragMatchTask implements Runnable {
    public final View target;

    public DragMatchTask(View target, BaseActivity owner, int kind) {
        this.target = target;
    }

    @Override
    public final void run() {
        target.setVisibility(View.VISIBLE);
        target.setAlpha(1F);
    }
}

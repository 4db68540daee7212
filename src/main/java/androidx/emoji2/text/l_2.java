package androidx.emoji2.text;

import android.view.View;

/**
 * R8's merged lambda Runnable; the kind picks the body. Kind 2 (listeners.DragListener): the
 * dragged view shows again once its drag has ended.
 */
public final class l_2 implements Runnable {
    public final Object owner;
    public final int kind;

    public l_2(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void run() {
        switch (kind) {
            case 2:
                ((View) owner).setAlpha(1f);
                break;
        }
    }
}

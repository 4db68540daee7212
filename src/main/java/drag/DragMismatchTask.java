/*
 * Restores a tile after a missed drag and then re-arms dragging on the owning question-set screen,
 * choosing the screen type by the type code; the two-argument constructor fixes the addition case.
 */
package drag;

import android.view.View;

import com.evlelor.maths.games.free.toddler.learning.counting.addition.arithmetic.subtraction.game.math.math.questionset.AdditionQsetActivity;
import com.evlelor.maths.games.free.toddler.learning.counting.addition.arithmetic.subtraction.game.math.math.questionset.SubtractionQsetActivity;

import base.BaseActivity;

/**
 * Posted on a number tile once a drag that missed has ended: the tile shows again and every tile
 * can be dragged again. Type 1 is the subtraction set, type 2 the addition set (it was
 * DelayedActionRunnable's type 2).
 */
public final class DragMismatchTask implements Runnable {
    /**
     * 1 selects the subtraction screen; any other value, not only 2, runs the addition branch
     * because default shares its case.
     */
    public final int type;
    /**
     * Held as Object and cast to View only when run, so a target that is not a view fails at run
     * time rather than at construction.
     */
    public final Object target;
    public final BaseActivity owner;

    /**
     * Shortcut for type 2.
     */
    public DragMismatchTask(View view, AdditionQsetActivity additionQsetActivity) {
        type = 2;
        target = view;
        owner = additionQsetActivity;
    }

    public DragMismatchTask(View target, BaseActivity owner, int type) {
        this.type = type;
        this.owner = owner;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (type) {
            case 1: {
                final View view = (View) target;
                view.setVisibility(View.VISIBLE);
                view.setAlpha(1F);
                ((SubtractionQsetActivity) owner).resetOptions();
                break;
            }
            case 2:
            default: {
                final View view1 = (View) target;
                final AdditionQsetActivity additionQsetActivity = (AdditionQsetActivity) owner;
                view1.setVisibility(View.VISIBLE);
                // Full alpha is restored before option touch is reset.
                view1.setAlpha(1F);
                additionQsetActivity.keepOnTouchListenersOnOptions();
            }
        }
    }
}

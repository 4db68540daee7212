/*
 * Runs one of three small delayed steps chosen by kind. The owner's type depends on the kind: a
 * View for kind 2, a Match3Activity for kind 3 and a RaldaRaActivity for kind 5. Any other kind
 * does nothing.
 */
package androidx.emoji2.text;

import android.view.View;

import com.evlelor.maths.games.free.toddler.learning.counting.addition.arithmetic.subtraction.game.math.math.match3.Match3Activity;
import com.evlelor.maths.games.free.toddler.learning.counting.addition.arithmetic.subtraction.game.math.math.raldaRa.RaldaRaActivity;

/**
 * R8's merged lambda Runnable; the kind picks the body. Kind 2 (listeners.DragListener): the
 * dragged view shows again once its drag has ended. Kind 3 (match-three hint): the board's chain
 * count starts afresh, so that the hint search that follows can find its first chain. Kind 5
 * (stair sort won): the balloons rise.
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
            case 3:
                ((Match3Activity) owner).binding.gameView.board.chainCount = 0;
                break;
            case 5: {
                RaldaRaActivity activity = (RaldaRaActivity) owner;
                // The container is made visible before start is called, so the balloons can be
                // seen from their first frame.
                activity.binding.balloonContainer.setVisibility(View.VISIBLE);
                activity.balloonAnimation.start(1);
                break;
            }
        }
    }
}

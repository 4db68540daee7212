/*
 * Runs one of two delayed steps chosen by kind. Kind 3 brings a bridge-math bridge in again, and
 * kind 4 removes the football screen's tap blocker. Any other kind does nothing.
 */
package androidx.appcompat.widget;

import android.view.View;

import com.evlelor.maths.games.free.toddler.learning.counting.addition.arithmetic.subtraction.game.math.math.bradatro.BradaTroActivity;
import com.evlelor.maths.games.free.toddler.learning.counting.addition.arithmetic.subtraction.game.math.math.bridgemath.BridgeMathActivity;

/**
 * R8's merged lambda Runnable; the kind picks the body. Kind 3 (bridge math, after a bridge sent
 * off too soon has cracked): the same pieces drop in again for another try. Kind 4 (football
 * sling, once it has started): the cards take taps.
 */
public final class i1_2 implements Runnable {
    public final Object owner;
    public final int kind;

    public i1_2(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void run() {
        switch (kind) {
            case 3: {
                BridgeMathActivity activity = (BridgeMathActivity) owner;
                // The same view, bridge1, is passed to animateBridgeIn on every run.
                activity.animateBridgeIn(activity.binding.bridge1);
                break;
            }
            case 4:
                ((BradaTroActivity) owner).binding.disableView.setVisibility(View.GONE);
                break;
        }
    }
}

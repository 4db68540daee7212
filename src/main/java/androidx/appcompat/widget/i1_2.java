package androidx.appcompat.widget;

import android.view.View;

import com.evlelor.maths.games.free.toddler.learning.counting.addition.arithmetic.subtraction.game.math.math.bradatro.BradaTroActivity;

/**
 * R8's merged lambda Runnable; the kind picks the body. Kind 4 (football sling, once it has
 * started): the cards take taps.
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
            case 4:
                ((BradaTroActivity) owner).binding.disableView.setVisibility(View.GONE);
                break;
        }
    }
}

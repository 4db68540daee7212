package androidx.appcompat.widget;

import com.evlelor.maths.games.free.toddler.learning.counting.addition.arithmetic.subtraction.game.math.math.lab.LabSubActivity;

/**
 * R8's merged lambda Runnable; the kind picks the body. Kind 4 (LabSubActivity.showCompletion):
 * the subtraction lab's jar fills one step.
 */
public final class h1_2 implements Runnable {
    public final Object owner;
    public final int kind;

    public h1_2(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void run() {
        switch (kind) {
            case 4:
                LabSubActivity.fillFlask((LabSubActivity) owner);
                break;
        }
    }
}

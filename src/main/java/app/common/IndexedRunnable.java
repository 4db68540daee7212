/*
 * Stops every classroom character's Lottie animation when run with kind 2. Any other kind does
 * nothing.
 */
package app.common;

import com.airbnb.lottie.LottieAnimationView;
import com.evlelor.maths.games.free.toddler.learning.counting.addition.arithmetic.subtraction.game.math.math.classrooom.MathClassroomActivity;

/**
 * Work a screen posts for later; the kind picks it. Kind 2: once the classroom has been left, its
 * children stop their animations.
 */
public final class IndexedRunnable implements Runnable {
    public final Object owner;
    public final int kind;

    public IndexedRunnable(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void run() {
        switch (kind) {
            case 2:
                // Iterates over the activity's characters at run time, so it stops the characters
                // held then. A null collection would throw NullPointerException here.
                for (LottieAnimationView character : ((MathClassroomActivity) owner).characters) {
                    character.cancelAnimation();
                }
                break;
        }
    }
}

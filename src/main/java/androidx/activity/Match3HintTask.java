/*
 * Starts the match-three hint search when run with kind 2, by calling showHint on the
 * Match3Activity owner.
 */
package androidx.activity;

import com.evlelor.maths.games.free.toddler.learning.counting.addition.arithmetic.subtraction.game.math.math.match3.Match3Activity;

/** R8's merged lambda Runnable; the kind picks the body. Kind 2: the match-three hint search. */
public final class Match3HintTask implements Runnable {
    public final Object owner;
    public final int kind;

    public Match3HintTask(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void run() {
        // Any kind other than 2 matches no case, so run does nothing.
        switch (kind) {
            case 2:
                ((Match3Activity) owner).showHint();
                break;
        }
    }
}

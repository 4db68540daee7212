package n6;

import ads.AdHelper;

import com.evlelor.maths.games.free.toddler.learning.counting.addition.arithmetic.subtraction.game.math.MainActivity;

/**
 * R8's merged runnable with a kind. Kind 1 is posted by the home screen 2 s after it starts: it loads
 * the interstitial that the home screen shows on the way back from a game.
 */
public final class o_2 implements Runnable {
    public final Object owner;
    public final int kind;

    public o_2(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public final void run() {
        AdHelper.load((MainActivity) owner);
    }
}

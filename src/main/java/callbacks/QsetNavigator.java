/*
 * Serves the result dialog of any question set: one navigator type covers every set, with the Next
 * target passed in as a full class name, and Replay and Next finish the given activity first.
 */
package callbacks;

import android.app.Activity;
import android.content.Intent;

import dialog.BridgeMathListener;

/**
 * The question sets' result dialog: Replay starts the sheet again, Close goes back, Next opens the
 * game of the next home tile (named by class, as those screens join the build on their own).
 */
public final class QsetNavigator implements BridgeMathListener {
    /**
     * Shared package prefix; each target adds its subpackage and class, as in GAMES +
     * "hippo_munch.HippoMunchActivity".
     */
    static final String GAMES = "com.evlelor.maths.games.free.toddler.learning.counting.addition.arithmetic.subtraction.game.math.math.";
    /** After the addition set: hippo munch. */
    static final String HIPPO = GAMES + "hippo_munch.HippoMunchActivity";
    /** After the subtraction set: whale math; without the full version the first tile. */
    static final String WHALE = GAMES + "whalemath.WhaleMathActivity";
    /**
     * BalloonListener chooses this one when getBuy() is 0.
     */
    static final String ICE_CREAM = GAMES + "icecream.MathIceCreamMatchActivity";

    public final Activity activity;
    /**
     * Full class name that next() opens in this app; if no declared activity has it, startActivity
     * throws.
     */
    public final String next;

    public QsetNavigator(Activity activity, String next) {
        this.activity = activity;
        this.next = next;
    }

    @Override
    public void restart() {
        activity.finish();
        activity.startActivity(activity.getIntent());
    }

    @Override
    public void close() {
        activity.onBackPressed();
    }

    @Override
    public void next() {
        activity.finish();
        activity.startActivity(new Intent().setClassName(activity, next));
    }
}

/*
 * Serves the hippo's result dialog for one HippoMunchActivity: Replay and Next both finish it, and
 * Close leaves through its back handling.
 */
package callbacks;

import android.content.Intent;

import com.evlelor.maths.games.free.toddler.learning.counting.addition.arithmetic.subtraction.game.math.math.hippo_munch.HippoMunchActivity;

import dialog.BridgeMathListener;

/** The hippo's result dialog: Replay starts the screen again, Next opens the stair sort, the home screen's next tile. */
public final class HippoMunchNavigator implements BridgeMathListener {
    /** The stair sort joins the build with its own screen; named here so this compiles before it does. */
    static final String STAIR_SORT = "com.evlelor.maths.games.free.toddler.learning.counting.addition.arithmetic.subtraction.game.math.math.raldaRa.RaldaRaActivity";

    public final HippoMunchActivity activity;

    public HippoMunchNavigator(HippoMunchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void restart() {
        // Relaunching the same intent after finishing gives a fresh hippo screen with the same
        // extras.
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
        // STAIR_SORT is resolved in this app's package only when the intent starts; if no declared
        // activity has that name, startActivity throws.
        activity.startActivity(new Intent().setClassName(activity, STAIR_SORT));
    }
}

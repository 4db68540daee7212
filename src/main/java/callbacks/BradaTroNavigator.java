/*
 * Maps the football sling's result-dialog buttons onto one BradaTroActivity, and every action ends
 * or leaves that activity.
 */
package callbacks;

import android.content.Intent;

import com.evlelor.maths.games.free.toddler.learning.counting.addition.arithmetic.subtraction.game.math.math.bradatro.BradaTroActivity;

import dialog.BridgeMathListener;

/** The football sling's result dialog: Replay starts the screen again, Next opens the classroom. */
public final class BradaTroNavigator implements BridgeMathListener {
    /** The classroom joins the build with its own screen; named here so this compiles before it does. */
    static final String CLASSROOM = "com.evlelor.maths.games.free.toddler.learning.counting.addition.arithmetic.subtraction.game.math.math.classrooom.MathClassroomActivity";

    public final BradaTroActivity activity;

    public BradaTroNavigator(BradaTroActivity activity) {
        this.activity = activity;
    }

    @Override
    public void restart() {
        // Finishing before relaunching with the same intent leaves a single copy of the screen,
        // started over with the same extras.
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
        // setClassName resolves CLASSROOM in this app's package only when the intent starts; if no
        // declared activity matches that name, startActivity throws.
        activity.startActivity(new Intent().setClassName(activity, CLASSROOM));
    }
}

package callbacks;

import android.content.Intent;

import com.evlelor.maths.games.free.toddler.learning.counting.addition.arithmetic.subtraction.game.math.math.dinocart.DinoCartMathActivity;

import dialog.BridgeMathListener;

/** The train cart's result dialog: Replay starts the screen again, Next opens Bob's lab (plus). */
public final class DinoCartNavigator implements BridgeMathListener {
    /** Bob's lab joins the build with its own screen; named here so this compiles before it does. */
    static final String LAB_ADD = "com.evlelor.maths.games.free.toddler.learning.counting.addition.arithmetic.subtraction.game.math.math.lab.LabAddActivity";

    public final DinoCartMathActivity activity;

    public DinoCartNavigator(DinoCartMathActivity activity) {
        this.activity = activity;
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
        activity.startActivity(new Intent().setClassName(activity, LAB_ADD));
    }
}

/*
 * Handles the three choices of the game dialog. restart resets the round on the same activity
 * instance. close delegates to the activity's back handling. next replaces this activity with
 * BradaTroActivity.
 */
package app.bridge;

import android.content.Intent;

import com.evlelor.maths.games.free.toddler.learning.counting.addition.arithmetic.subtraction.game.math.math.bridgemath.BridgeMathActivity;
import com.evlelor.maths.games.free.toddler.learning.counting.addition.arithmetic.subtraction.game.math.math.bradatro.BradaTroActivity;

import dialog.BridgeMathListener;

public final class BridgeMathCallbacks implements BridgeMathListener {

    public final BridgeMathActivity activity;

    public BridgeMathCallbacks(BridgeMathActivity bridgeMathActivity) {
        this.activity = bridgeMathActivity;
    }

    @Override // dialog.BridgeMathListener
    public final void restart() {
        BridgeMathActivity bridgeMathActivity = this.activity;
        // successCount is cleared before setProgressImage(0) so the counter and the progress
        // picture agree. The dino entrance and question setup then run in the same order
        // RoadAnimationListener uses between rounds.
        bridgeMathActivity.successCount = 0;
        bridgeMathActivity.setProgressImage(0);
        bridgeMathActivity.shuffleVehicles();
        bridgeMathActivity.startDinoEntrance();
        bridgeMathActivity.setupQuestion();
    }

    @Override // dialog.BridgeMathListener
    public final void close() {
        this.activity.onBackPressed();
    }

    @Override // dialog.BridgeMathListener
    public final void next() {
        // finish() only marks the activity for finishing, so it can still serve as the Context for
        // the Intent and startActivity on the next line.
        this.activity.finish();
        BridgeMathActivity bridgeMathActivity = this.activity;
        bridgeMathActivity.startActivity(new Intent(bridgeMathActivity, BradaTroActivity.class));
    }
}

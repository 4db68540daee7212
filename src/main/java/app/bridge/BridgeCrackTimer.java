/*
 * Empties a bridge's filled slots one at a time on a 200 ms countdown. Each slot's tag holds its
 * state: "1" means filled and "2" means empty. Starting the timer is left to the caller.
 */
package app.bridge;

import android.os.CountDownTimer;
import android.widget.GridLayout;
import android.widget.ImageView;

import com.evlelor.maths.games.free.toddler.learning.counting.addition.arithmetic.subtraction.game.math.R;
import com.evlelor.maths.games.free.toddler.learning.counting.addition.arithmetic.subtraction.game.math.math.bridgemath.BridgeMathActivity;

/**
 * A bridge sent off before it is full cracks: every 200 ms its last filled slot ("1") falls and is
 * empty again ("2"), until none is left when the time is up.
 */
public final class BridgeCrackTimer extends CountDownTimer {
    public final GridLayout bridge;
    public final BridgeMathActivity activity;

    public BridgeCrackTimer(GridLayout bridge, BridgeMathActivity activity, int millis) {
        // Ticks every 200 ms for millis in total. For example, 1000 ms gives about five ticks
        // before onFinish.
        super(millis, 200);
        this.bridge = bridge;
        this.activity = activity;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // Scans from the last child back to the first and stops at the first filled slot. Each
        // tick therefore empties exactly one slot, the highest-indexed filled one. With none
        // filled, the tick does nothing.
        for (int i = bridge.getChildCount() - 1; i >= 0; i--) {
            // Every child must be an ImageView, or this cast throws.
            ImageView slot = (ImageView) bridge.getChildAt(i);
            if ("1".equals(slot.getTag())) {
                slot.setImageResource(R.drawable.mpr_empty_bridge);
                slot.setTag("2");
                return;
            }
        }
    }

    @Override
    public void onFinish() {
        // Calls onTick once per child, which is enough to empty every slot still filled after the
        // ticks.
        for (int i = 0; i < bridge.getChildCount(); i++) {
            onTick(0);
        }
    }
}

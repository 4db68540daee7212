/*
 * Carries the memory match's result dialog choices back to the screen: restart finishes it and
 * relaunches the same intent, close runs the screen's back handling, and next finishes it and
 * starts another activity by its class name.
 */
package com.evlelor.maths.games.free.toddler.learning.counting.addition.arithmetic.subtraction.game.math.math.memorymath;

import android.content.Intent;

import dialog.BridgeMathListener;

/** Memory math's result dialog: Replay starts the screen again, Next opens cross the river. */
public final class MemoryMathNavigator implements BridgeMathListener {
    /** Cross the river joins the build with its own screen; named here so this compiles before it does. */
    static final String CROSS_RIVER = "com.evlelor.maths.games.free.toddler.learning.counting.addition.arithmetic.subtraction.game.math.math.crossriver.CrossRiverActivity";

    public final Game_MemoryMatchActivity activity;

    public MemoryMathNavigator(Game_MemoryMatchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void restart() {
        activity.finish();
        activity.startActivity(activity.getIntent());
    }

    @Override
    public void close() {
        // Going through onBackPressed also cancels the screen's pending card task and sets the
        // back-from-game flag.
        activity.onBackPressed();
    }

    @Override
    public void next() {
        activity.finish();
        activity.startActivity(new Intent().setClassName(activity, CROSS_RIVER));
    }
}

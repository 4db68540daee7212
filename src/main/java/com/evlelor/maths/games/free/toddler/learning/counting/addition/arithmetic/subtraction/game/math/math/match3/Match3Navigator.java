/*
 * Handles the three buttons of the match-three result dialog for one Match3Activity. restart
 * reopens the screen with its own intent, close goes through its back handling, and next opens the
 * question set.
 */
package com.evlelor.maths.games.free.toddler.learning.counting.addition.arithmetic.subtraction.game.math.math.match3;

import android.content.Intent;

import dialog.BridgeMathListener;

/** Match three's result dialog: Replay starts the screen again, Next opens the question set (plus). */
public final class Match3Navigator implements BridgeMathListener {
    /** The question set joins the build with its own screen; named here so this compiles before it does. */
    static final String ADDITION_QSET = "com.evlelor.maths.games.free.toddler.learning.counting.addition.arithmetic.subtraction.game.math.math.questionset.AdditionQsetActivity";

    public final Match3Activity activity;

    public Match3Navigator(Match3Activity activity) {
        this.activity = activity;
    }

    @Override
    public void restart() {
        activity.finish();
        // The same intent, extras included, starts a fresh screen after this one finishes.
        activity.startActivity(activity.getIntent());
    }

    @Override
    public void close() {
        // close reuses onBackPressed, so the handler queue is emptied and the back transition
        // runs.
        activity.onBackPressed();
    }

    @Override
    public void next() {
        activity.finish();
        activity.startActivity(new Intent().setClassName(activity, ADDITION_QSET));
    }
}

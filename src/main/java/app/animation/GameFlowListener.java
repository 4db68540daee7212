/*
 * Answers the BridgeMathListener callbacks for the dino activity. close defers to the back-press
 * handling, next finishes this screen and opens the one named by COUNT_DOTS, and restart
 * relaunches this activity with its own intent.
 */
package app.animation;

import android.content.Intent;
import android.view.View;

import app.databinding.MathWakaDinoBinding;
import dialog.BridgeMathListener;

import com.evlelor.maths.games.free.toddler.learning.counting.addition.arithmetic.subtraction.game.math.math.tapdinomath.MathWakaDinoActivity;

import kotlin.jvm.internal.Intrinsics;

public final class GameFlowListener implements BridgeMathListener {
	/** Count the dots joins the build with its own screen; named here so this compiles before it does. */
	static final String COUNT_DOTS = "com.evlelor.maths.games.free.toddler.learning.counting.addition.arithmetic.subtraction.game.math.math.evtaza.CountDotsActivity";

	public final MathWakaDinoActivity activity;

	public GameFlowListener(MathWakaDinoActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void close() {
		this.activity.onBackPressed();
	}

	@Override
	public final void next() {
		this.activity.finish();
		// The target is addressed by class name only. If the class is not declared for this
		// package, startActivity throws ActivityNotFoundException.
		this.activity.startActivity(new Intent().setClassName(this.activity, COUNT_DOTS));
	}

	@Override
	public final void restart() {
		final MathWakaDinoBinding binding;
		binding = this.activity.binding;
		if (binding != null) {
			// binding must be assigned before restart, or the call throws
			// UninitializedPropertyAccessException.
			binding.resultLayout.setVisibility(View.VISIBLE);
			this.activity.finish();
			// getIntent reuses the launching intent, so the relaunched screen gets the same
			// extras. finish only schedules the close, so the activity can still start the new one
			// here.
			final Intent intent = this.activity.getIntent();
			this.activity.startActivity(intent);
			return;
		}
		Intrinsics.throwUninitializedPropertyAccessException("binding");
		throw null;
	}
}

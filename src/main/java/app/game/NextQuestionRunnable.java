/*
 * Runs on the whack-a-dino activity once posted: it redraws the eggs from the activity's
 * eggsFilled count, rebinds the equation text, then shows hintView and takes contentLayout out of
 * the layout with GONE. Every value is read from the activity when the step runs, not when it is
 * posted.
 */
package app.game;

import android.view.View;

import com.evlelor.maths.games.free.toddler.learning.counting.addition.arithmetic.subtraction.game.math.math.tapdinomath.MathWakaDinoActivity;

import app.databinding.MathWakaDinoBinding;

/**
 * The whack-a-dino's next question, once its intro is over: the eggs are empty again, the new sum is
 * shown and the dinos can be tapped again.
 */
public final class NextQuestionRunnable implements Runnable {
    public final MathWakaDinoActivity activity;
    public final int kind;

    public NextQuestionRunnable(MathWakaDinoActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void run() {
        MathWakaDinoBinding binding = activity.binding;
        activity.updateEggs(activity.eggsFilled);
        activity.bindEquationText();
        binding.hintView.setVisibility(View.VISIBLE);
        binding.contentLayout.setVisibility(View.GONE);
    }
}

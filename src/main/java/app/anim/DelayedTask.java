/*
 * Runs one of four follow-up actions on a host activity, picked by an integer fixed at
 * construction, so one Runnable type can be posted for several screens. The constructor only
 * stores the selector and the activity. run then casts the activity to the screen type that its
 * case expects, so a selector paired with a different activity fails with ClassCastException.
 */
package app.anim;

import com.evlelor.maths.games.free.toddler.learning.counting.addition.arithmetic.subtraction.game.math.SplashScreenActivity;
import com.evlelor.maths.games.free.toddler.learning.counting.addition.arithmetic.subtraction.game.math.inappbilling.DinoMathShopActivity;
import com.evlelor.maths.games.free.toddler.learning.counting.addition.arithmetic.subtraction.game.math.math.questionset.AdditionQsetActivity;
import com.evlelor.maths.games.free.toddler.learning.counting.addition.arithmetic.subtraction.game.math.math.tapdinomath.MathWakaDinoActivity;

import base.BaseActivity;

import app.tasks.ShopRefreshRunnable;

import kotlin.jvm.internal.Intrinsics;

import app.animation.WhackDinoModel;

/** Runnable that dispatches on {@code kind} to a task of one of several host activities. */
public final class DelayedTask implements Runnable {
    /**
     * Selector: 0, 1 and 2 each have their own case, and every other value, negatives included,
     * falls to the default branch that stops the balloon models.
     */
    public final int kind;
    public final BaseActivity activity;

    public DelayedTask(BaseActivity activityArg, int selectorArg) {
        this.kind = selectorArg;
        this.activity = activityArg;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                SplashScreenActivity splashScreenActivity = (SplashScreenActivity) activity;
                Intrinsics.checkNotNullParameter(splashScreenActivity, "this$0");
                splashScreenActivity.openMainActivity();
                return;
            case 1:
                // Delegates to a ShopRefreshRunnable built with selector 1 and runs it at once on
                // the current thread instead of posting it.
                new ShopRefreshRunnable((DinoMathShopActivity) activity, 1).run();
                return;
            case 2:
                AdditionQsetActivity additionQsetActivity = (AdditionQsetActivity) activity;
                Intrinsics.checkNotNullParameter(additionQsetActivity, "this$0");
                // generateEquations is called before populateOptions, and both run within this
                // single call.
                additionQsetActivity.generateEquations();
                additionQsetActivity.populateOptions();
                return;
            default:
                MathWakaDinoActivity mathWakaDinoActivity = (MathWakaDinoActivity) activity;
                Intrinsics.checkNotNullParameter(mathWakaDinoActivity, "this$0");
                // Every model in the balloons collection is stopped in turn, and an empty
                // collection does nothing.
                for (WhackDinoModel model : mathWakaDinoActivity.balloons) {
                    model.stop();
                }
                return;
        }
    }
}

/*
 * Runnable that applies one deferred change to a single view, with the change chosen by the
 * integer kind given at construction.
 */
package app.icecream;

import android.view.View;

import com.evlelor.maths.games.free.toddler.learning.counting.addition.arithmetic.subtraction.game.math.math.icecream.MathIceCreamMatchActivity;

import kotlin.jvm.internal.Intrinsics;

public final class DelayedViewUpdater implements Runnable {
    public final int kind;
    public final View view;

    public DelayedViewUpdater(View view, int kind) {
        this.kind = kind;
        this.view = view;
    }

    // Kind 0 makes the view clickable again, any other kind hides it
    @Override
    public final void run() {
        // Only 0 is special: any other value, such as 1 or 5, takes the default branch. Both
        // branches throw if the stored view is null.
        switch (kind) {
            case 0:
                View view = this.view;
                Intrinsics.checkNotNullParameter(view, "$lv");
                view.setClickable(true);
                view.setFocusable(true);
                return;
            default:
                View view2 = this.view;
                Intrinsics.checkNotNullParameter(view2, "$v");
                // 8 is View.GONE, so the view also gives up its layout space.
                view2.setVisibility(8);
                return;
        }
    }
}

/*
 * Runs on the shop activity when posted and reads the purchase count from its billing prefs. A
 * count above zero hides the offer overlay, and anything else leaves the screen as it is. Both the
 * prefs and the binding are read at run time, and an unset one throws
 * UninitializedPropertyAccessException instead of being skipped.
 */
package app.tasks;

import app.databinding.ShopBinding;

import app.media.AppPrefs;

import com.evlelor.maths.games.free.toddler.learning.counting.addition.arithmetic.subtraction.game.math.inappbilling.DinoMathShopActivity;

import kotlin.jvm.internal.Intrinsics;

/**
 * Refreshes the shop when billing reports purchases: once the full version is bought, the offer
 * overlay is hidden. The shop posts kind 1 only.
 */
public final class ShopRefreshRunnable implements Runnable {
    public final DinoMathShopActivity activity;

    public ShopRefreshRunnable(DinoMathShopActivity activity, int kind) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        DinoMathShopActivity dinoMathShopActivity = activity;
        Intrinsics.checkNotNullParameter(dinoMathShopActivity, "this$0");
        AppPrefs appPrefs = dinoMathShopActivity.billing;
        if (appPrefs == null) {
            Intrinsics.throwUninitializedPropertyAccessException("sharedPrefUtil");
            throw null;
        } else {
            // The overlay is hidden only when getBuy() is above zero. Zero or less leaves
            // it untouched.
            if (appPrefs.getBuy() > 0) {
                // The binding is needed only on the bought path, so an unset shopBinding throws
                // only when getBuy is above zero.
                ShopBinding shopBinding = dinoMathShopActivity.shopBinding;
                if (shopBinding != null) {
                    // 4 is View.INVISIBLE: the overlay is hidden but still takes its
                    // layout space.
                    shopBinding.overlay.setVisibility(4);
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("shopBinding");
                throw null;
            }
            return;
        }
    }
}

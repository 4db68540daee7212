/*
 * Billing listener bound to the main activity. When products load or purchases change, it posts a
 * UiUpdateRunnable with mode 1 to the UI thread. Product-detail loads are only null-checked. It
 * keeps no state beyond the activity reference.
 */
package app.anim;

import android.app.Activity;

import app.ui.UiUpdateRunnable;

import billing.PurchaseListener;

import com.evlelor.maths.games.free.toddler.learning.counting.addition.arithmetic.subtraction.game.math.MainActivity;

import s2.a_2;
import kotlin.jvm.internal.Intrinsics;
import t2.b_2;
import t2.c_2;

import java.util.List;

public final class BillingCallbacks implements PurchaseListener {
    public final MainActivity activity;

    public BillingCallbacks(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public final void onProductsLoaded(List<? extends c_2> list) {
        Activity activity = this.activity;
        // runOnUiThread runs the runnable at once if called on the UI thread and otherwise posts
        // it there. The product list is not passed on.
        activity.runOnUiThread(new UiUpdateRunnable(activity, 1));
    }

    @Override
    public final void onSkuDetailsLoaded(List<? extends b_2> productDetails) {
        Intrinsics.checkNotNullParameter(productDetails, "productDetails");
    }

    @Override
    public final void onPurchasesUpdated(a_2 productType, List<? extends c_2> list) {
        Intrinsics.checkNotNullParameter(productType, "productType");
        Activity activity = this.activity;
        activity.runOnUiThread(new UiUpdateRunnable(activity, 1));
    }
}

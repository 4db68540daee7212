package app.anim;

import android.app.Activity;

import app.purchase.PurchaseRestoreRunnable;
import app.ui.UiUpdateRunnable;

import billing.PurchaseListener;
import billing.model.ProductDetails;
import billing.model.PurchaseInfo;
import billing.type.ProductType;

import com.evlelor.maths.games.free.toddler.learning.counting.addition.arithmetic.subtraction.game.math.MainActivity;

import s4.eo;

import java.util.List;

/**
 * Billing callbacks may arrive on any thread, so UI work is posted with runOnUiThread.
 */
public final class BillingCallbacks implements PurchaseListener {
    public final MainActivity activity;

    public BillingCallbacks(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public final void onProductsLoaded(List<? extends PurchaseInfo> list) {
        Activity activity = this.activity;
        // The loaded list is ignored. Only the UI refresh with mode 1 runs.
        activity.runOnUiThread(new UiUpdateRunnable(activity, 1));
    }

    @Override
    public final void onSkuDetailsLoaded(List<? extends ProductDetails> productDetails) {
        eo.f(productDetails, "productDetails");
    }

    @Override
    public final void onPurchasesUpdated(ProductType productType, List<? extends PurchaseInfo> list) {
        eo.f(productType, "productType");
        Activity activity = this.activity;
        // The updated purchases list is ignored. The restore runnable with mode 1 runs on the UI
        // thread.
        activity.runOnUiThread(new PurchaseRestoreRunnable(activity, 1));
    }
}

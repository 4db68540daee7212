/*
 * Listens for shop billing callbacks and hands each piece of work to the activity's UI thread
 * through runOnUiThread. Loaded products and purchase updates both post ShopRefreshRunnable with
 * 1. Loaded details are scanned for the first entry whose c field equals "full_version", and that
 * entry is posted with ShopUpdateRunnable.
 */
package app.billing;

import app.tasks.ShopRefreshRunnable;
import app.tasks.ShopUpdateRunnable;

import billing.PurchaseListener;

import com.evlelor.maths.games.free.toddler.learning.counting.addition.arithmetic.subtraction.game.math.inappbilling.DinoMathShopActivity;

import java.util.Iterator;
import java.util.List;

import s2.a_2;
import kotlin.jvm.internal.Intrinsics;
import t2.b_2;
import t2.c_2;

public final class ShopBillingListener implements PurchaseListener {
    public ShopBillingListener(DinoMathShopActivity activity) {
        this.activity = activity;
    }

    public final DinoMathShopActivity activity;

    @Override
    public final void onProductsLoaded(List<? extends c_2> products) {
        // The products list is never read, so an empty list still triggers the refresh.
        DinoMathShopActivity dinoMathShopActivity = activity;
        dinoMathShopActivity.runOnUiThread(new ShopRefreshRunnable(dinoMathShopActivity, 1));
    }

    @Override
    public final void onSkuDetailsLoaded(List<? extends b_2> prices) {
        Intrinsics.checkNotNullParameter(prices, "productDetails");
        Iterator productIterator = prices.iterator();

        while(productIterator.hasNext()) {
            b_2 productDetails = (b_2) productIterator.next();

            String productId;
            // A null entry gets a null id and is skipped by the check below.
            if (productDetails == null) {
                productId = null;
            } else {
                productId = productDetails.c;
            }

            // The match ignores case, so "FULL_VERSION" also matches. break stops the scan at the
            // first match, so at most one update is posted per call.
            if (productId != null && productId.equalsIgnoreCase("full_version")) {
                DinoMathShopActivity dinoMathShopActivity = activity;
                dinoMathShopActivity.runOnUiThread(new ShopUpdateRunnable(dinoMathShopActivity, productDetails, 2));
                break;
            }

        }

    }

    @Override
    public final void onPurchasesUpdated(a_2 productType, List<? extends c_2> productDetails) {
        // The product list is not read here; any purchase update just schedules the same shop
        // refresh.
        Intrinsics.checkNotNullParameter(productType, "productType");

        DinoMathShopActivity dinoMathShopActivity = this.activity;
        dinoMathShopActivity.runOnUiThread(new ShopRefreshRunnable(dinoMathShopActivity, 1));
    }
}

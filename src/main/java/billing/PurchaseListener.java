/*
 * Callbacks for billing results: loaded product lists, loaded detail lists, and purchase updates
 * tagged with an a_2 value.
 */
package billing;

import java.util.List;

import s2.a_2;
import t2.b_2;
import t2.c_2;

public interface PurchaseListener {
    void onProductsLoaded(List<? extends c_2> products);

    void onSkuDetailsLoaded(List<? extends b_2> skuDetailsList);

    void onPurchasesUpdated(a_2 productType, List<? extends c_2> products);
}

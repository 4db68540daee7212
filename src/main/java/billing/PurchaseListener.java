package billing;

import java.util.List;

import billing.model.Product;
import billing.model.SkuDetails;
import billing.purchase.Purchase;

/**
 * Callbacks for billing results: loaded products, loaded SKU details, and purchase updates.
 */
public interface PurchaseListener {
    void onProductsLoaded(List<Product> products);

    void onSkuDetailsLoaded(List<SkuDetails> skuDetailsList);

    void onPurchasesUpdated(Purchase purchase, List<Product> products);
}

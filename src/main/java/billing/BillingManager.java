package billing;

import android.content.Context;

import java.util.ArrayList;

import app.media.AppPrefs;
import app.tasks.BillingConnection;
import app.tasks.ShopCallback;

public final class BillingManager {

    public static BillingConnection billingClient;

    public AppPrefs helper;
    public static BillingManager instance;

    /**
     * Sets up one connection for the single "full_version" product with auto acknowledge, auto
     * consume and logging, connects it, then publishes it through the static field.
     */
    public final void initialize(Context context, PurchaseListener purchaseListener) {

        this.helper = new AppPrefs(context);
        BillingConnection bclient = new BillingConnection(context);
        ArrayList<String> productIds = new ArrayList<>();
        productIds.add("full_version");
        bclient.productIds = productIds;
        bclient.autoAcknowledge = true;
        bclient.autoConsume = true;
        bclient.loggingEnabled = true;
        bclient.connect();
        billingClient = bclient;

        // The shop callback is attached only after connect() has been called and the static field
        // set.
        bclient.shopCallback = new ShopCallback() {};
    }
}

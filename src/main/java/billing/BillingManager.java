package billing;

import android.content.Context;

import java.util.ArrayList;

import app.media.AppPrefs;
import app.tasks.e0_2;
import app.tasks.ShopCallback;

public final class BillingManager {

    public static e0_2 billingClient;

    public AppPrefs prefs;
    public static BillingManager instance;

    public static BillingManager getInstance() {
        if (instance == null) {
            instance = new BillingManager();
        }
        return instance;
    }

    /**
     * Sets up one connection for the single "full_version" product with auto acknowledge, auto
     * consume and logging, hands it the listener, connects it, then publishes it through the static field.
     */
    public final void initialize(Context context, PurchaseListener purchaseListener) {

        this.prefs = new AppPrefs(context);
        e0_2 bclient = new e0_2(context);
        ArrayList<String> productIds = new ArrayList<>();
        productIds.add("full_version");
        bclient.productIds = productIds;
        bclient.autoAcknowledge = true;
        bclient.autoConsume = true;
        bclient.loggingEnabled = true;
        bclient.d = new BillingManager$ConnectorListener(this, purchaseListener);
        bclient.connect();
        billingClient = bclient;

        // The shop callback is attached only after connect() has been called and the static field
        // set.
        bclient.shopCallback = new ShopCallback() {};
    }
}

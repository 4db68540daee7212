/*
 * Works like the query runnable but has no product type. Each purchase whose c equals
 * "full_version", in any letter case, sets BUY to 1, and the full list then goes to
 * onProductsLoaded.
 */
package app.tasks;

import app.media.AppPrefs;

import billing.BillingManager$ConnectorListener;
import billing.PurchaseListener;

import java.util.Iterator;
import java.util.List;
import java.util.Objects;

import app.tasks.e0_2;

public final class PurchaseUpdateRunnable implements Runnable {
    public final e0_2 connector;
    public final List purchases;

    public PurchaseUpdateRunnable(e0_2 c, List list) {
        this.connector = c;
        this.purchases = list;
    }

    @Override
    public final void run() {
        e0_2 billingClient = this.connector;
        List list = this.purchases;
        BillingManager$ConnectorListener listener = (BillingManager$ConnectorListener) billingClient.d;
        Objects.requireNonNull(listener);
        Iterator it = list.iterator();
        // Nothing here ever clears BUY, so a list without the full version leaves an earlier 1 in
        // place.
        while (it.hasNext()) {
            // Owning the full version is stored in the preferences.
            if (((t2.c_2) it.next()).c.equalsIgnoreCase("full_version")) {
                AppPrefs prefs = listener.this$0.prefs;
                prefs.prefsEditor.putInt("BUY", 1);
                prefs.prefsEditor.apply();
            }
        }
        PurchaseListener purchaseListener = listener.val$a;
        // onProductsLoaded gets the unfiltered list and is skipped when val$a is null.
        if (purchaseListener != null) {
            purchaseListener.onProductsLoaded(list);
        }
    }
}

/*
 * Delivers a queried purchase list of one type to the connector's listener. Every purchase whose c
 * field equals "full_version", ignoring case, writes BUY = 1 to the app preferences. The whole
 * list, matching or not, then goes to onPurchasesUpdated along with its type.
 */
package app.tasks;

import app.media.AppPrefs;

import billing.BillingManager$ConnectorListener;
import billing.PurchaseListener;

import java.util.Iterator;
import java.util.List;
import java.util.Objects;

import app.tasks.e0_2;

public final class PurchaseQueryRunnable implements Runnable {
    public final e0_2 connector;
    public final List purchases;
    public final s2.a_2 purchaseHistory;

    public PurchaseQueryRunnable(e0_2 c, s2.a_2 type, List list) {
        this.connector = c;
        this.purchaseHistory = type;
        this.purchases = list;
    }

    @Override
    public final void run() {
        e0_2 billingClient = this.connector;
        s2.a_2 type = this.purchaseHistory;
        List list = this.purchases;
        BillingManager$ConnectorListener listener = (BillingManager$ConnectorListener) billingClient.d;
        Objects.requireNonNull(listener);
        Iterator it = list.iterator();
        while (it.hasNext()) {
            // Each match repeats the write and apply(), so two matching purchases store 1 twice,
            // with the same end state.
            if (((t2.c_2) it.next()).c.equalsIgnoreCase("full_version")) {
                AppPrefs prefs = listener.this$0.prefs;
                prefs.prefsEditor.putInt("BUY", 1);
                prefs.prefsEditor.apply();
            }
        }
        PurchaseListener purchaseListener = listener.val$a;
        // With no PurchaseListener set, the preference write still happens and the list goes
        // nowhere.
        if (purchaseListener != null) {
            purchaseListener.onPurchasesUpdated(type, list);
        }
    }
}

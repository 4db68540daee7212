/*
 * Only stores the billing manager and purchase listener it is built with, and both are fixed at
 * construction.
 */
package billing;

import app.tasks.BillingListener;

/**
 * The connector's event listener that BillingManager.initialize sets: the posted purchase runnables
 * store BUY through this$0's prefs and hand the lists on to val$a.
 */
public final class BillingManager$ConnectorListener implements BillingListener {
    public final BillingManager this$0;
    public final PurchaseListener val$a;

    public BillingManager$ConnectorListener(BillingManager manager, PurchaseListener listener) {
        this.this$0 = manager;
        this.val$a = listener;
    }
}

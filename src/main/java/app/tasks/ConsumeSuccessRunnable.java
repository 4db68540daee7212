/*
 * Posted after a successful consume. It casts the connector's d field to
 * BillingManager$ConnectorListener and null-checks both that listener and the purchase, so a d of
 * another type fails here with ClassCastException.
 */
package app.tasks;

import billing.BillingManager$ConnectorListener;

import java.util.Objects;

import app.tasks.e0_2;

public final class ConsumeSuccessRunnable implements Runnable {
    public final e0_2 connector;
    public final t2.c_2 purchase;

    public ConsumeSuccessRunnable(e0_2 c, t2.c_2 purchase) {
        this.connector = c;
        this.purchase = purchase;
    }

    @Override
    public final void run() {
        e0_2 billingClient = this.connector;
        t2.c_2 purchase = this.purchase;
        Objects.requireNonNull((BillingManager$ConnectorListener) billingClient.d);
        Objects.requireNonNull(purchase);
    }
}

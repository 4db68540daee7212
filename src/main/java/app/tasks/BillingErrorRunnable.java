/*
 * Logs one of two billing errors under the BillingConnector tag, and taskId decides how payload is
 * read. For taskId 0, payload is a product id String, reported with the fixed response code 99.
 * For any other taskId, payload is a q2.f_2, whose a field is logged as the code and b field as
 * the message.
 */
package app.tasks;

import android.util.Log;

import java.util.Objects;

import app.tasks.e0_2;

public final class BillingErrorRunnable implements Runnable {
    public final e0_2 connector;
    /**
     * A String for taskId 0 and a q2.f_2 otherwise; a mismatch throws ClassCastException when
     * run() executes.
     */
    public final Object payload;
    public final int taskId;

    public BillingErrorRunnable(e0_2 c, Object p, int id) {
        this.taskId = id;
        this.connector = c;
        this.payload = p;
    }

    @Override
    public final void run() {
        switch (this.taskId) {
            case 0:
                e0_2 billingClient = this.connector;
                String productId = (String) this.payload;
                Objects.requireNonNull(billingClient);
                String message = "The product id: " + productId + " doesn't seem to exist on Play Console";
                Log.d("BillingConnector", new StringBuilder("Error type: ").append(h.d_2.c(3))
                        .append(" Response code: ").append(99).append(" Message: ").append(message).toString());
                break;
            default:
                e0_2 billingClient2 = this.connector;
                q2.f_2 report = (q2.f_2) this.payload;
                Objects.requireNonNull(billingClient2);
                String str = report.b;
                int code = report.a;
                Log.d("BillingConnector", new StringBuilder("Error type: ").append(h.d_2.c(4))
                        .append(" Response code: ").append(code).append(" Message: ").append(str).toString());
                break;
        }
    }
}

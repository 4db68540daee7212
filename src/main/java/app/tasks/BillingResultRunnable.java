/*
 * Logs a stored billing result under the BillingConnector tag, with the response code taken from
 * its a field and the message from its b field. taskId only picks the error type passed to
 * h.d_2.c: 12 for taskId 0 and 9 for anything else. The rest of the line is built the same way in
 * both branches.
 */
package app.tasks;

import android.util.Log;

import java.util.Objects;

import app.tasks.e0_2;

public final class BillingResultRunnable implements Runnable {
    public final q2.f_2 billingResult;
    public final e0_2 connector;
    public final int taskId;

    public BillingResultRunnable(e0_2 c, q2.f_2 result, int id) {
        this.taskId = id;
        this.connector = c;
        this.billingResult = result;
    }

    @Override
    public final void run() {
        switch (this.taskId) {
            case 0:
                e0_2 billingClient = this.connector;
                q2.f_2 result = this.billingResult;
                Objects.requireNonNull(billingClient);
                String msg = result.b;
                int code = result.a;
                Log.d("BillingConnector", new StringBuilder("Error type: ").append(h.d_2.c(12))
                        .append(" Response code: ").append(code).append(" Message: ").append(msg).toString());
                break;
            // Every taskId other than 0 lands here, not only 1.
            default:
                e0_2 billingClient2 = this.connector;
                q2.f_2 result2 = this.billingResult;
                Objects.requireNonNull(billingClient2);
                String msg2 = result2.b;
                int code2 = result2.a;
                Log.d("BillingConnector", new StringBuilder("Error type: ").append(h.d_2.c(9))
                        .append(" Response code: ").append(code2).append(" Message: ").append(msg2).toString());
                break;
        }
    }
}

/*
 * Logs a stored billing result under the BillingConnector tag with the fixed error type 13. The
 * result's a field supplies the response code and its b field the message text.
 */
package app.tasks;

import android.util.Log;

import java.util.Objects;

import app.tasks.e0_2;

public final class SetupFailureRunnable implements Runnable {
    public final q2.f_2 billingResult;
    public final e0_2 connector;

    public SetupFailureRunnable(e0_2 billingClient, q2.f_2 result) {
        this.connector = billingClient;
        this.billingResult = result;
    }

    @Override
    public final void run() {
        e0_2 billingClient = this.connector;
        q2.f_2 result = this.billingResult;
        Objects.requireNonNull(billingClient);
        String message = result.b;
        int code = result.a;
        Log.d("BillingConnector", new StringBuilder("Error type: ").append(h.d_2.c(13))
                .append(" Response code: ").append(code).append(" Message: ").append(message).toString());
    }
}

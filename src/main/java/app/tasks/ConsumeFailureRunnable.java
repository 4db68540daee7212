/*
 * Logs a stored billing result under the BillingConnector tag with the fixed error type 6. The
 * result's a field becomes the response code and its b field the message.
 */
package app.tasks;

import android.util.Log;

import java.util.Objects;

import app.tasks.e0_2;

public final class ConsumeFailureRunnable implements Runnable {
    public final q2.f_2 billingResult;
    public final e0_2 connector;

    public ConsumeFailureRunnable(e0_2 c, q2.f_2 r) {
        this.connector = c;
        this.billingResult = r;
    }

    @Override
    public final void run() {
        e0_2 cl = this.connector;
        q2.f_2 result = this.billingResult;
        Objects.requireNonNull(cl);
        String message = result.b;
        int code = result.a;
        Log.d("BillingConnector", new StringBuilder("Error type: ").append(h.d_2.c(6))
                .append(" Response code: ").append(code).append(" Message: ").append(message).toString());
    }
}

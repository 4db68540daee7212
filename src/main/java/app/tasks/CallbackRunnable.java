/*
 * Either logs a billing result or completes a Task with a computed value, depending on taskId. For
 * 0, payload is an e0_2 and extra is a q2.f_2, whose a and b fields become the code and message,
 * logged with error type 15. For any other taskId, payload is an a8.w_2 whose a() supplies the
 * Task result, and extra is the TaskCompletionSource that receives it.
 */
package app.tasks;

import android.util.Log;

import com.google.android.gms.tasks.TaskCompletionSource;

import java.util.Objects;

import app.tasks.e0_2;

public final class CallbackRunnable implements Runnable {
    public final Object extra;
    public final Object payload;
    public final int taskId;

    public CallbackRunnable(Object p, Object ex, int id) {
        this.taskId = id;
        this.payload = p;
        this.extra = ex;
    }

    @Override
    public final void run() {
        switch (this.taskId) {
            case 0:
                e0_2 billingClient = (e0_2) this.payload;
                q2.f_2 report = (q2.f_2) this.extra;
                Objects.requireNonNull(billingClient);
                String message = report.b;
                int code = report.a;
                Log.d("BillingConnector", new StringBuilder("Error type: ").append(h.d_2.c(15))
                        .append(" Response code: ").append(code).append(" Message: ").append(message).toString());
                break;
            default:
                a8.w_2 callable = (a8.w_2) this.payload;
                TaskCompletionSource completion = (TaskCompletionSource) this.extra;
                Objects.requireNonNull(callable);
                try {
                    // An exception thrown by completion.setResult is also caught here and routed to
                    // completion.setException. Because of this, run() never throws an Exception from this
                    // branch.
                    completion.setResult(callable.a());
                    break;
                } catch (Exception e) {
                    // If a() fails, no result is set and the source is completed with that
                    // exception instead, so its Task finishes as failed.
                    completion.setException(e);
                    break;
                }
        }
    }
}

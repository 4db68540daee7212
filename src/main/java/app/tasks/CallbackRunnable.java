package app.tasks;

import android.util.Log;

import java.util.Objects;

import app.tasks.e0_2;

/**
 * taskId 0 logs a billing report taken from extra. Every other value runs payload's callable and
 * hands the outcome to extra.
 */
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
                i5.j_2 completion = (i5.j_2) this.extra;
                Objects.requireNonNull(callable);
                try {
                    // An exception thrown by completion.b is also caught here and routed to
                    // completion.a. Because of this, run() never throws an Exception from this
                    // branch.
                    completion.b(callable.a());
                    break;
                } catch (Exception e) {
                    completion.a(e);
                    break;
                }
        }
    }
}

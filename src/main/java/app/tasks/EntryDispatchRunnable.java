/*
 * Chooses by taskId between logging a billing result and handing an event to a map entry's key.
 * taskId 0 logs the q2.f_2 in extra with error type 11, using its a field as the code and its b
 * field as the message. Any other taskId casts payload to a Map.Entry, treats its key as an
 * r7.b_2, and calls that key's a() with extra as the r7.a_2 event. The entry's value is never
 * read.
 */
package app.tasks;

import android.util.Log;

import java.util.Map;
import java.util.Objects;

import app.tasks.e0_2;

public final class EntryDispatchRunnable implements Runnable {
    public final Object extra;
    public final Object payload;
    public final int taskId;

    public EntryDispatchRunnable(Object p, Object ex, int id) {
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
                Log.d("BillingConnector", new StringBuilder("Error type: ").append(h.d_2.c(11))
                        .append(" Response code: ").append(code).append(" Message: ").append(message).toString());
                break;
            default:
                Map.Entry entry = (Map.Entry) this.payload;
                r7.a_2 evt = (r7.a_2) this.extra;
                ((r7.b_2) entry.getKey()).a(evt);
                break;
        }
    }
}

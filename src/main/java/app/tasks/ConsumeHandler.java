/*
 * Reacts to the result of a consumption attempt on one purchase for a given e0_2. A zero code
 * removes the purchase from the connector's h collection and posts ConsumeSuccessRunnable through
 * g(). Any other code logs the b message through d() and posts BillingErrorRunnable with taskId 1,
 * which logs the code and message again.
 */
package app.tasks;

import java.util.Objects;

import app.tasks.e0_2;

public final class ConsumeHandler {
    public final e0_2 connector;
    public final t2.c_2 purchase;

    public ConsumeHandler(e0_2 c, t2.c_2 p) {
        this.connector = c;
        this.purchase = p;
    }

    public final void onConsumeResult(q2.f_2 result) {
        e0_2 cl = this.connector;
        t2.c_2 p = this.purchase;
        Objects.requireNonNull(cl);
        if (result.a == 0) {
            cl.h.remove(p);
            cl.g().post(new ConsumeSuccessRunnable(cl, p));
            return;
        }
        StringBuilder message = new StringBuilder("Handling consumables: error during consumption attempt: ");
        message.append(result.b);
        cl.d(message.toString());
        cl.g().post(new BillingErrorRunnable(cl, result, 1));
    }
}

/*
 * Holds a connector, a product type and a purchase list, so that a later callback can pass all
 * three, plus the result and verified purchases, to the static e0_2.a in one call.
 */
package app.tasks;

import java.util.List;

import app.tasks.e0_2;

public final class QueryHolder {
    public final e0_2 connector;
    public final String productType;
    public final List purchases;

    public QueryHolder(e0_2 connector, String productType, List purchases) {
        this.connector = connector;
        this.productType = productType;
        this.purchases = purchases;
    }

    public final void dispatchResult(q2.f_2 result, List verifiedPurchases) {
        e0_2.a(this.connector, this.productType, this.purchases, result, verifiedPurchases);
    }
}

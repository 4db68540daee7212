/*
 * Applies the same test as SkuMatchPredicate: it is true when the t2.b_2's c field equals sku,
 * with case mattering.
 */
package app.tasks;

import java.util.function.Predicate;

public final class SkuPredicate implements Predicate {
    public final String sku;

    public SkuPredicate(String str) {
        this.sku = str;
    }

    @Override
    public final boolean test(Object obj) {
        return ((t2.b_2) obj).c.equals(sku);
    }
}

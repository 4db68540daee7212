/*
 * Matches a t2.b_2 whose c field equals the given sku exactly; a null sku matches nothing.
 */
package app.tasks;

import java.util.function.Predicate;

public final class SkuMatchPredicate implements Predicate {
    public final String sku;

    public SkuMatchPredicate(String str) {
        this.sku = str;
    }

    @Override
    public final boolean test(Object obj) {
        return ((t2.b_2) obj).c.equals(sku);
    }
}

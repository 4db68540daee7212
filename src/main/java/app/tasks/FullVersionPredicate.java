/*
 * Matches a t2.b_2 whose c field equals "full_version" exactly, with case mattering, unlike the
 * purchase runnables' check.
 */
package app.tasks;

import java.util.function.Predicate;

public final class FullVersionPredicate implements Predicate {
    public final String sku;

    public FullVersionPredicate() {
        this.sku = "full_version";
    }

    @Override
    public final boolean test(Object obj) {
        return ((t2.b_2) obj).c.equals(sku);
    }
}

/*
 * Stateless function that maps a q2.j_2.b_2 to its a field; every caller shares the single
 * INSTANCE.
 */
package app.tasks;

import java.util.function.Function;

public final class BalanceMapper implements Function {
    public static final BalanceMapper INSTANCE = new BalanceMapper();

    @Override
    public final Object apply(Object obj) {
        return ((q2.j_2.b_2) obj).a;
    }
}

/*
 * Stateless function that maps a t2.b_2 to its c field, shared through INSTANCE.
 */
package app.tasks;

import java.util.function.Function;

public final class TitleMapper implements Function {
    public static final TitleMapper INSTANCE = new TitleMapper();

    @Override
    public final Object apply(Object obj) {
        return ((t2.b_2) obj).c;
    }
}

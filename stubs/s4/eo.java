package s4;

import kotlin.jvm.internal.Intrinsics;

/** Stand-in: the shrinker's name for kotlin.jvm.internal.Intrinsics; each call hands on to it. */
public final class eo {
    public static boolean a(Object first, Object second) {
        return Intrinsics.areEqual(first, second);
    }

    public static void b(Object value) {
        Intrinsics.checkNotNull(value);
    }

    public static void e(Object value, String expression) {
        Intrinsics.checkNotNullExpressionValue(value, expression);
    }

    public static void f(Object value, String paramName) {
        Intrinsics.checkNotNullParameter(value, paramName);
    }

    public static String j(String first, Object second) {
        return Intrinsics.stringPlus(first, second);
    }

    public static void k(String propertyName) {
        Intrinsics.throwUninitializedPropertyAccessException(propertyName);
    }
}

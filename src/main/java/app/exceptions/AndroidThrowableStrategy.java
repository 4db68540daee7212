/*
 * Attaches one exception to another as suppressed when the Android SDK level allows it, and
 * otherwise passes both to the inherited a. The SDK level is read once, by reflection, into a
 * static field that is null when the level can't be read or isn't positive.
 */
package app.exceptions;

import java.lang.reflect.Field;

import kotlin.jvm.internal.Intrinsics;

public class AndroidThrowableStrategy extends ba.a_2 {
    @Override
    public final void a(final Throwable cause, final Throwable exception) {
        Intrinsics.checkNotNullParameter(cause, "cause");
        Intrinsics.checkNotNullParameter(exception, "exception");
        final Integer sdkInt = SdkVersion.sdkInt;
        boolean isMinSdkInt = false;
        // addSuppressed is used when the SDK version is unknown or at least 19
        if ((sdkInt != null && sdkInt.intValue() < 19) == isMinSdkInt) isMinSdkInt = true;
        if (isMinSdkInt) {
            cause.addSuppressed(exception);
        } else {
            super.a(cause, exception);
        }
    }

    public final static class SdkVersion {
        public static final Integer sdkInt;

        static {
            Integer readValue = null;

            try {
                // Off Android this lookup throws, and the catch of Throwable leaves readValue
                // null.
                final Class<?> forName = Class.forName("android.os.Build$VERSION");
                final Field sdkIntField = forName.getField("SDK_INT");
                final Object fieldValue = sdkIntField.get((Object) null);
                readValue = fieldValue instanceof Integer ? (Integer) fieldValue : null;
            } catch (Throwable ignored) {
            }

            int isPositive = 0;
            final Integer candidate = readValue;
            // Zero or negative values count as unknown and are stored as null.
            if ((readValue != null && candidate.intValue() > 0)) isPositive = 1;
            sdkInt = isPositive != 0 ? candidate : null;
        }
    }
}

package f6;

import android.content.Context;
import android.util.TypedValue;

/** Stand-in for Material's theme attribute helpers. */
public final class b_2 {
    /** The theme's boolean for attr, or the default when the theme has none. */
    public static boolean b(Context context, int attr, boolean defaultValue) {
        TypedValue value = new TypedValue();
        if (context.getTheme().resolveAttribute(attr, value, true)
                && value.type == TypedValue.TYPE_INT_BOOLEAN) {
            return value.data != 0;
        }
        return defaultValue;
    }
}

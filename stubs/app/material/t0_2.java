package app.material;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;

import androidx.core.graphics.ColorUtils;

/** Stand-in for Material's colour helpers. */
public final class t0_2 {
    /** The theme's colour for attr, or the default when the theme has none. */
    public static int k(Context context, int attr, int defaultColor) {
        TypedValue value = new TypedValue();
        if (!context.getTheme().resolveAttribute(attr, value, true)) {
            return defaultColor;
        }
        return value.resourceId != 0 ? context.getColor(value.resourceId) : value.data;
    }

    /** overlay, its alpha scaled by fraction, laid over background. */
    public static int p(int background, int overlay, float fraction) {
        int alpha = Math.round(Color.alpha(overlay) * fraction);
        return ColorUtils.compositeColors(ColorUtils.setAlphaComponent(overlay, alpha), background);
    }
}

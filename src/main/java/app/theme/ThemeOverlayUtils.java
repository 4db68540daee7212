package app.theme;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import com.evlelor.maths.games.free.toddler.learning.counting.addition.arithmetic.subtraction.game.math.R;

import wrapper.ThemeOverlayContext;

public final class ThemeOverlayUtils {
    public static final int[] THEME_ATTRS;
    public static final int[] MATERIAL_OVERLAY_ATTRS;

    static {
        THEME_ATTRS = new int[]{android.R.attr.theme, R.attr.theme};
        MATERIAL_OVERLAY_ATTRS = new int[]{R.attr.materialThemeOverlay};
    }

    /**
     * Wraps the context in a ThemeOverlayContext carrying the materialThemeOverlay found in the
     * attributes or default style. The same context comes back when no overlay is set or the
     * context already carries this overlay.
     */
    public static Context applyOverlayTheme(Context context, AttributeSet attributeSet, int attributeID, int defStyleResID) {
        int materialThemeOverlayId;
        int themedContextOverrideTheme;
        int themeId;
        Context wrappedContext;
        TypedArray materialOverlayArray = context.obtainStyledAttributes(attributeSet, MATERIAL_OVERLAY_ATTRS, attributeID, defStyleResID);
        boolean currentOverlayInContextChain = false;
        materialThemeOverlayId = materialOverlayArray.getResourceId(0, 0);

        // Recycled before the early return so the array is released on both paths.
        materialOverlayArray.recycle();

        // Check if the Context has changed. If it hasn't, there is no reason to apply the overlay
        // again
        if (context instanceof ThemeOverlayContext && ((ThemeOverlayContext) context).themeResId == materialThemeOverlayId) {
            currentOverlayInContextChain = true;
        }

        if (materialThemeOverlayId == 0 || currentOverlayInContextChain) {
            // There is no theme overlay to apply, we just return the same context
            return context;
        }

        // We create the context overlay wrapper around the original context
        wrappedContext = new ThemeOverlayContext(context, materialThemeOverlayId);

        // Overlaying it on top of original theme
        TypedArray themeArray = context.obtainStyledAttributes(attributeSet, THEME_ATTRS);

        themedContextOverrideTheme = themeArray.getResourceId(0, 0);
        themeId = themeArray.getResourceId(1, 0);

        themeArray.recycle();

        // android:theme takes precedence; app:theme is used only when android:theme is absent.
        if (themedContextOverrideTheme == 0) {
            themedContextOverrideTheme = themeId;
        }

        if (themedContextOverrideTheme != 0) {
            // Applied after the overlay with force=true, so the view's own theme values win over
            // the overlay's.
            wrappedContext.getTheme().applyStyle(themedContextOverrideTheme, true);
        }

        return wrappedContext;
    }
}

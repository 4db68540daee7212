package wrapper;

import android.content.Context;

import androidx.appcompat.view.ContextThemeWrapper;

/** Stand-in for Material's theme overlay context: a ContextThemeWrapper that keeps its theme id. */
public final class ThemeOverlayContext extends ContextThemeWrapper {
    public final int themeResId;

    public ThemeOverlayContext(Context base, int themeResId) {
        super(base, themeResId);
        this.themeResId = themeResId;
    }
}

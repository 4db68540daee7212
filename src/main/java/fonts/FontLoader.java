package fonts;

import android.content.Context;
import android.graphics.Typeface;

import androidx.core.content.res.ResourcesCompat;

/** The screens' font of res/font, by its id. */
public final class FontLoader {
    public static Typeface load(Context context, int font) {
        return ResourcesCompat.getFont(context, font);
    }

    public static Typeface getFont(Context context, int font) {
        return load(context, font);
    }
}

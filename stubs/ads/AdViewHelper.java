// Stand-in for the app's Google Mobile Ads banner holder: it puts no banner in the container.
package ads;

import android.app.Activity;
import android.widget.FrameLayout;

public final class AdViewHelper {
    public AdViewHelper(Activity activity) {
    }

    public void attach(FrameLayout container) {
    }
}

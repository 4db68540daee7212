/*
 * The constructor takes a Context and does nothing with it.
 */
package moreapps;

import android.content.Context;

/** The home screen's 'more apps' helper; the home screen only creates it. */
public final class MoreAppsHelper {
    public MoreAppsHelper(Context context) {
    }
}

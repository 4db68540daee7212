/*
 * Stores the activity given at construction in a final field and nothing else.
 */
package callbacks;

import android.app.Activity;

import listeners.GameListener;

/** The match-three board's game listener: it holds the screen whose moves label it refreshes. */
public final class ActionCallback implements GameListener {
    public final Activity activity;

    public ActionCallback(Activity activity) {
        this.activity = activity;
    }
}

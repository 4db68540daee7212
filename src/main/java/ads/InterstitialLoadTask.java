/*
 * Defers an interstitial load. When run, it hands its owner, as an Activity, to AdHelper.load.
 */
package ads;

import android.app.Activity;

/**
 * R8's merged lambda Runnable with a kind: it loads the interstitial. The home screen posts it
 * (kind 1) 2 s after it starts, for the ad it shows on the way back from a game; bridge math
 * posts it (kind 3) a few seconds in, as the other games load theirs when they start.
 */
public final class InterstitialLoadTask implements Runnable {
    public final Object owner;
    public final int kind;

    public InterstitialLoadTask(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void run() {
        // The kind is never read, so every kind loads the same way. The owner must be an Activity,
        // or the cast throws ClassCastException.
        AdHelper.load((Activity) owner);
    }
}

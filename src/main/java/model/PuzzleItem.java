/*
 * imageRes and intent are fixed at construction; only isLocked can change, so a purchase can
 * unlock tiles in the same list.
 */
package model;

import android.content.Intent;

/** One tile of the home grid: its picture, the game it opens (none for 'coming soon'), and its lock. */
public final class PuzzleItem {
    public final int imageRes;
    public final Intent intent;
    public boolean isLocked;

    public PuzzleItem(int imageRes, Intent intent, boolean isLocked) {
        this.imageRes = imageRes;
        this.intent = intent;
        this.isLocked = isLocked;
    }
}

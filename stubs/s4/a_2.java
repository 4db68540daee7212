package s4;

import android.util.SparseBooleanArray;

/** Stand-in for the media FlagSet bundled in play-services-ads: a set of int flags. */
public final class a_2 {
    public final SparseBooleanArray a;

    public a_2(SparseBooleanArray flags) {
        this.a = flags;
    }

    /** The flag at index i. */
    public int a(int index) {
        return a.keyAt(index);
    }

    /** How many flags are set. */
    public int b() {
        return a.size();
    }
}

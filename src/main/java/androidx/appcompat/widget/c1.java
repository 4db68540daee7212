package androidx.appcompat.widget;

import android.app.Activity;

import ads.AdHelper;

/**
 * R8's merged lambda Runnable; the kind picks the body. Kind 3 (bridge math, a few seconds in):
 * the interstitial is loaded, as the other games do when they start.
 */
public final class c1 implements Runnable {
    public final Object owner;
    public final int kind;

    public c1(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void run() {
        switch (kind) {
            case 3:
                AdHelper.load((Activity) owner);
                break;
        }
    }
}

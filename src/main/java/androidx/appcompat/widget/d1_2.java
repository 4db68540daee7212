package androidx.appcompat.widget;

/**
 * R8's merged runnable with a kind. Kind 1 is posted by the home screen 4 s after it starts; what it
 * did there is not told by its caller or by anything the home screen leaves undone, so it does nothing.
 */
public final class d1_2 implements Runnable {
    public final Object owner;
    public final int kind;

    public d1_2(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public final void run() {
    }
}

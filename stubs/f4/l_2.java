package f4;

/** Stand-in for a Play Core background task; asset packs are not served here. */
public final class l_2 implements Runnable {
    public final Object owner;
    public final int kind;

    public l_2(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void run() {
    }
}

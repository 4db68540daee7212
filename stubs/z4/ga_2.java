package z4;

/** Stand-in for a play-services measurement flag; analytics are not run here, so it reads 0. */
public final class ga_2 {
    public static final ga_2 r = new ga_2();

    public ga_2 zza() {
        return this;
    }

    public long I() {
        return 0L;
    }
}

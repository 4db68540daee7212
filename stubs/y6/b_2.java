package y6;

/** Stand-in for Play Core's state listener registry; asset packs are not served here. */
public class b_2 {
    /** The registered update receiver, or null. */
    public Object e;
    public boolean f;

    /** Play Core re-registers its update receiver here; this build has no receiver to register. */
    public synchronized void b() {
    }
}

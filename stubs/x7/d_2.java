package x7;

/** Stand-in for Firebase Installations' stored entry: its state and installation id. */
public interface d_2 {
    int f();

    boolean j();

    boolean h();

    String c();
}

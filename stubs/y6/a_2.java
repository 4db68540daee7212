package y6;

/** Stand-in for Play Core's InstallStateUpdatedListener (shrunk name): a(state) = onStateUpdate. */
public interface a_2 {
    void a(Object state);
}

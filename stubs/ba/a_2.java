package ba;

/**
 * Stand-in for Kotlin's platform implementations: the fallback for a platform without
 * addSuppressed, where a suppressed exception is dropped.
 */
public class a_2 {
    public void a(Throwable cause, Throwable exception) {
    }
}

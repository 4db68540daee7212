package s4;

/** Stand-in for a play-services-ads remote service; ads are not run here. */
public interface jc0 {
    void F3(q4.b_2<?> context, String first, String packageName);
}

package s4;

/** Stand-in for a play-services-ads call made against a jc0 service. */
public interface e50 {
    void e(jc0 service);
}

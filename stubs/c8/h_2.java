package c8;

/** Stand-in for Firebase's UserAgentPublisher: the user agent string to report. */
public interface h_2 {
    String a();
}

package s4;

/** Stand-in for a play-services-ads checked failure. */
public class mg1 extends Exception {
}

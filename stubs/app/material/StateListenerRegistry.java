package app.material;

/** Stand-in for Play Core's asset pack state registry. */
public class StateListenerRegistry extends y6.b_2 {
}

package x6;

/** Stand-in for Play Core's Lazy: a value made on first use. */
public interface p_2 {
    Object zza_3();
}

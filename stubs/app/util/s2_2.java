package app.util;

/** Stand-in for a play-services measurement value source. */
public interface s2_2 {
    Object zza_3();
}

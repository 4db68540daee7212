package x6;

/** Stand-in for Play Core's Provider: makes a value when asked. */
public interface s_2 {
    Object zza_3();
}

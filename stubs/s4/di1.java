package s4;

/** Stand-in for a play-services-ads task that may fail with mg1. */
public interface di1 {
    void zza_3() throws mg1;
}

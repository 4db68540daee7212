package x6;

/** Stand-in for Play Core's DoubleCheck. */
public final class r_2 {
    /** A Lazy that asks the provider once, on first use, and then keeps the value. */
    public static p_2 a(s_2 provider) {
        return new p_2() {
            private Object value;
            private boolean made;

            @Override
            public synchronized Object zza_3() {
                if (!made) {
                    value = provider.zza_3();
                    made = true;
                }
                return value;
            }
        };
    }
}

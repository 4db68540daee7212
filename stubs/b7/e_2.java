package b7;

/** Stand-in for the User Messaging Platform's ConsentRequestParameters (shrunk name). */
public class e_2 {
    public final a_2 builder;

    public e_2(a_2 builder) {
        this.builder = builder;
    }

    /** Its builder: a = under the age of consent, b = the ads app id, c = the debug settings. */
    public static class a_2 {
        public boolean a;
        public String b;
        public b7.a_2 c;
    }
}

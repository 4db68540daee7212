package b7;

/** Stand-in for the User Messaging Platform's FormError (shrunk name): a = code, b = message. */
public class f_2 {
    public final int a;
    public final String b;

    public f_2(int code, String message) {
        this.a = code;
        this.b = message;
    }
}

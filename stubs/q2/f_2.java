package q2;

// Stand-in for Play Billing's BillingResult (shrunk name): response code a and debug message b.
public class f_2 {
    public final int a;
    public final String b;

    public f_2(int responseCode, String debugMessage) {
        this.a = responseCode;
        this.b = debugMessage;
    }
}

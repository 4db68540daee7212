package q2;

// Stand-in for Play Billing's product details (shrunk name): only its one-time offer, whose a is the
// formatted price.
public class j_2 {
    public static class b_2 {
        public String a;
    }
}

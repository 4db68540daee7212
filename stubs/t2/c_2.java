package t2;

// Stand-in for the billing connector's purchase record (shrunk name): the product id c.
public class c_2 {
    public final String c;

    public c_2(String productId) {
        this.c = productId;
    }
}

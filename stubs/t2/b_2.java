package t2;

// Stand-in for the billing connector's product details (shrunk name): the product id c and its offer d.
public class b_2 {
    public String c;
    public q2.j_2.b_2 d;
}

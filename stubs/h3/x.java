package h3;

// Stand-in for the transport runtime's SQLite event store (shrunk name): its encoding v, its clock r
// and a_2, a step run on its database.
public class x {
    public static final w2.b_2 v = new w2.b_2();
    public b_2 r;

    public interface a_2 {
        Object apply(Object db);
    }

    public interface b_2 {
        long a();
    }
}

package g3;

// Stand-in for the transport runtime's uploader (shrunk name): i is the store whose h() runs in the
// critical section.
public class p_2 {
    public a_2 i;

    public interface a_2 {
        void h();
    }
}

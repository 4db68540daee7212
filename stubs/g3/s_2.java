package g3;

// Stand-in for the transport runtime's work initializer (shrunk name): d is its synchronization
// guard.
public class s_2 {
    public i3.b_2 d;
}

package i3;

// Stand-in for the transport runtime's synchronization guard (shrunk name): a_2 is the critical
// section that it runs.
public interface b_2 {
    interface a_2 {
        Object b();
    }
}

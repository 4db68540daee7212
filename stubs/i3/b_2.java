package i3;

// Stand-in for the transport runtime's synchronization guard (shrunk name): c runs a_2, a critical
// section.
public interface b_2 {
    Object c(a_2 section);

    interface a_2 {
        Object b();
    }
}

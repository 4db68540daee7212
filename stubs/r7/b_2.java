package r7;

// Stand-in for Firebase's event handler (shrunk name): a(event) handles one event.
public interface b_2 {
    void a(a_2 event);
}

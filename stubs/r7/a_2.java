package r7;

// Stand-in for Firebase's event (shrunk name), handed to its handlers.
public class a_2 {
}

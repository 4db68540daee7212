package w2;

// Stand-in for the transport runtime's encoding name (shrunk name).
public final class b_2 {
}

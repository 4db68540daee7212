package i5;

/** Stand-in for the Play services task Continuation: what to make of a finished task. */
public interface a_2 {
    Object c(i_2<?> task);
}

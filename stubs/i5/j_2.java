package i5;

/** Stand-in for the Play services TaskCompletionSource: the side that sets a task's result. */
public class j_2<T> {
    public final i_2<T> task = new i_2<>();

    /** Sets the result unless one is already set; says whether it did. */
    public boolean d(T result) {
        return task.future.complete(result);
    }

    /** Sets the result. */
    public void b(T result) {
        task.future.complete(result);
    }

    /** Sets the failure. */
    public void a(Exception e) {
        task.future.completeExceptionally(e);
    }
}

package i5;

import java.util.concurrent.CompletableFuture;

/** Stand-in for the Play services Task: a result that is set once, maybe on another thread. */
public class i_2<T> {
    public final CompletableFuture<T> future = new CompletableFuture<>();

    /** The result; waits until it is set and rethrows a failure unchecked. */
    public T n() {
        return future.join();
    }
}

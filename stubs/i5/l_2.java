package i5;

import java.util.concurrent.Callable;
import java.util.concurrent.Executor;

/** Stand-in for the Play services Tasks helpers. */
public final class l_2 {
    /** A task that already holds the result. */
    public static <T> i_2<T> e(T result) {
        i_2<T> task = new i_2<>();
        task.future.complete(result);
        return task;
    }

    /** A task that the executor completes with what the callable returns or throws. */
    public static <T> i_2<T> c(Executor executor, Callable<T> callable) {
        i_2<T> task = new i_2<>();
        executor.execute(() -> {
            try {
                task.future.complete(callable.call());
            } catch (Exception e) {
                task.future.completeExceptionally(e);
            }
        });
        return task;
    }
}

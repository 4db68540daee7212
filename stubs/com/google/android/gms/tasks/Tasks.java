package com.google.android.gms.tasks;

import java.util.concurrent.Callable;
import java.util.concurrent.Executor;

/** Stand-in for Play services' Tasks: c = call on an executor, e = forResult. */
public final class Tasks {
    public static <T> Task<T> c(Executor executor, Callable<T> callable) {
        Task<T> task = new Task<>();
        executor.execute(() -> {
            try {
                task.set(callable.call(), null);
            } catch (Exception e) {
                task.set(null, e);
            }
        });
        return task;
    }

    public static <T> Task<T> e(T value) {
        Task<T> task = new Task<>();
        task.set(value, null);
        return task;
    }
}

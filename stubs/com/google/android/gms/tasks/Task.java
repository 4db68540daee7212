package com.google.android.gms.tasks;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

/**
 * Stand-in for Play services' Task, under the shrinker's method names: h = continueWithTask,
 * p and o = onSuccessTask, b = addOnCompleteListener (delivered on the activity's UI thread).
 */
public class Task<T> {
    private boolean done;
    private T result;
    private Exception error;
    private final List<Runnable> waiting = new ArrayList<>();

    void set(T value, Exception failure) {
        List<Runnable> run;
        synchronized (this) {
            done = true;
            result = value;
            error = failure;
            run = new ArrayList<>(waiting);
            waiting.clear();
        }
        for (Runnable r : run) {
            r.run();
        }
    }

    private void whenDone(Executor executor, Runnable action) {
        synchronized (this) {
            if (!done) {
                waiting.add(() -> executor.execute(action));
                return;
            }
        }
        executor.execute(action);
    }

    private void passTo(Task<T> next) {
        whenDone(Runnable::run, () -> next.set(result, error));
    }

    public synchronized boolean isSuccessful() {
        return done && error == null;
    }

    public synchronized T getResult() {
        return result;
    }

    public synchronized Exception getException() {
        return error;
    }

    public <R> Task<R> h(Executor executor, Continuation<T, Task<R>> continuation) {
        Task<R> next = new Task<>();
        whenDone(executor, () -> {
            try {
                continuation.then(this).passTo(next);
            } catch (Exception e) {
                next.set(null, e);
            }
        });
        return next;
    }

    public <R> Task<R> p(Executor executor, SuccessContinuation<T, R> continuation) {
        Task<R> next = new Task<>();
        whenDone(executor, () -> {
            if (error != null) {
                next.set(null, error);
                return;
            }
            try {
                continuation.then(result).passTo(next);
            } catch (Exception e) {
                next.set(null, e);
            }
        });
        return next;
    }

    public <R> Task<R> o(SuccessContinuation<T, R> continuation) {
        return p(Runnable::run, continuation);
    }

    public Task<T> b(Activity activity, OnCompleteListener<T> listener) {
        whenDone(activity::runOnUiThread, () -> listener.onComplete(this));
        return this;
    }
}

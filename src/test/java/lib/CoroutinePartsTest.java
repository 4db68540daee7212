/*
 * Plain JUnit tests for coroutine and task plumbing, each checked on exact outcomes. EventLoop
 * must run queued tasks first in, first out and shut down once its use count drops to zero.
 * Thread-context helpers must install ThreadLocal values from coroutine context elements and
 * restore the old ones. The remaining tests cover one throwable strategy, a sample-table
 * interpolator and an id listener that completes a Play services Task.
 */
package lib;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import app.animation.LookupInterpolator;
import app.eventloop.EventLoop;
import app.eventloop.Task;
import app.exceptions.AndroidThrowableStrategy;
import app.threadcontext.ThreadContextKt;
import com.google.android.gms.tasks.TaskCompletionSource;
import java.util.ArrayList;
import java.util.List;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.ThreadContextElementKt;
import org.junit.Test;

public class CoroutinePartsTest {
    @Test
    public void eventLoopRunsTasksInOrderAndShutsDownAfterLastRelease() {
        int[] shutdowns = {0};
        // Overriding shutdown turns it into a counter, so the test can see whether release
        // triggered it.
        EventLoop loop = new EventLoop() {
            @Override public void shutdown() { shutdowns[0]++; }
        };
        List<Integer> ran = new ArrayList<>();
        List<Integer> expected = new ArrayList<>();
        for (int i = 1; i <= 20; i++) {
            int n = i;
            expected.add(n);
            loop.enqueue(new Task<Object>() {
                @Override public void run() { ran.add(n); }
            });
        }
        // runNextTask returns false once the queue is empty, and the tasks must have run in the
        // order they were queued.
        while (loop.runNextTask()) { }
        assertEquals(expected, ran);
        // After twenty tasks, the queue's backing array has length 32.
        assertEquals(32, loop.getTaskQueue().getElements().length);

        // One count is taken with false and one with true. Releasing the true one alone must not
        // shut down; releasing the false one brings the count to 0 and shuts down exactly once.
        loop.incrementUseCount(false);
        loop.incrementUseCount(true);
        assertTrue(loop.isActive());
        loop.release(true);
        assertEquals(0, shutdowns[0]);
        loop.release(false);
        assertEquals(0L, loop.getUseCount());
        assertEquals(1, shutdowns[0]);
    }

    @Test
    public void threadContextIsAppliedAndUndoneInReverse() {
        ThreadLocal<String> first = ThreadLocal.withInitial(() -> "orig");
        ThreadLocal<String> second = ThreadLocal.withInitial(() -> "orig2");
        CoroutineContext one = ThreadContextElementKt.asContextElement(first, "A");
        // Applying one element returns the previous value "orig" and installs "A"; restoring with
        // that value puts "orig" back.
        Object old = ThreadContextKt.updateThreadContext(one, null);
        assertEquals("orig", old);
        assertEquals("A", first.get());
        ThreadContextKt.restoreThreadContext(one, old);
        assertEquals("orig", first.get());

        CoroutineContext both = one.plus(ThreadContextElementKt.asContextElement(second, "B"));
        // With two elements both are applied together, and restoring with the returned value
        // undoes both.
        old = ThreadContextKt.updateThreadContext(both, null);
        assertEquals("A" + "B", first.get() + second.get());
        ThreadContextKt.restoreThreadContext(both, old);
        assertEquals("orig" + "orig2", first.get() + second.get());

        // An empty context changes nothing and returns the NO_THREAD_ELEMENTS marker.
        assertSame(ThreadContextKt.getNO_THREAD_ELEMENTS(),
                ThreadContextKt.updateThreadContext(EmptyCoroutineContext.INSTANCE, null));
    }

    @Test
    public void throwableStrategyAddsTheSuppressedException() {
        Exception cause = new Exception("cause");
        Exception extra = new Exception("extra");
        new AndroidThrowableStrategy().a(cause, extra);
        // After a, extra must be the only suppressed exception attached to cause.
        assertArrayEquals(new Throwable[] {extra}, cause.getSuppressed());
    }

    @Test
    public void lookupInterpolatorBlendsNeighbouringSamples() {
        // Five samples span four steps of 0.25. For input 0.6, the position is 2.4, so 0.2 and 0.7
        // blend 40 percent of the way to give 0.4. For input 0.75, the position lands exactly on
        // 0.7.
        LookupInterpolator interpolator = new LookupInterpolator(new float[] {0f, .1f, .2f, .7f, 1f}) { };
        assertEquals(0.4f, interpolator.getInterpolation(0.6f), 1e-5f);
        assertEquals(0.7f, interpolator.getInterpolation(0.75f), 1e-5f);
        // Inputs outside 0..1 clamp to the first and last samples.
        assertEquals(0f, interpolator.getInterpolation(-1f), 0f);
        assertEquals(1f, interpolator.getInterpolation(2f), 0f);
    }

    static x7.d_2 entry(int state, String id) {
        // An anonymous entry whose f returns the given state and c the given id, while j and h
        // return false.
        return new x7.d_2() {
            @Override public int f() { return state; }
            @Override public boolean j() { return false; }
            @Override public boolean h() { return false; }
            @Override public String c() { return id; }
        };
    }

    @Test
    public void idListenerPassesTheIdOnceTheEntryIsSettled() {
        TaskCompletionSource<String> target = new TaskCompletionSource<>();
        v7.GetIdListener listener = new v7.GetIdListener(target);
        // An entry with state 1 is rejected and the task stays open. An entry with state 3 is
        // accepted and completes the task with its id.
        assertFalse(listener.onStateReached(entry(1, "early")));
        assertFalse(target.getTask().isComplete());
        assertTrue(listener.onStateReached(entry(3, "fid")));
        assertEquals("fid", target.getTask().getResult());
    }
}

// Stand-ins for kotlinx-coroutines' Job (t0_2), CompletedWithCancellation (o_2),
// UndispatchedCoroutine (i1_2, s_2) and ThreadLocalEventLoop (g1_2), under the shrinker's names.
package ma

import app.eventloop.EventLoop
import app.eventloop.Task
import kotlin.coroutines.CoroutineContext

/** a() is isActive and t() the cause of cancellation; b_2 is its context key. */
interface t0_2 : CoroutineContext.Element {
    fun a(): Boolean

    fun t(): Throwable

    companion object b_2 : CoroutineContext.Key<t0_2>
}

/** A result and the handler (b) to call if the continuation was cancelled. */
class o_2(@JvmField val a: Any?, @JvmField val b: (Throwable) -> Unit)

/** X() says whether the caller restores the thread context itself. */
interface i1_2 {
    fun X(): Boolean
}

/**
 * Ignores context and oldState and checks only this continuation; kotlinx-coroutines walks the
 * caller frames and saves the old state there.
 */
object s_2 {
    /** The continuation when it restores its own thread context, else null. */
    @JvmStatic
    fun c(continuation: y9.d_2<*>, context: CoroutineContext, oldState: Any?): i1_2? =
        continuation as? i1_2
}

/** One EventLoop per thread; P, N, O, L and Q are its isActive, enqueue, incrementUseCount,
 *  release and runNextTask. */
object g1_2 {
    private val loops = ThreadLocal.withInitial { Loop() }

    @JvmStatic
    fun a(): Loop = loops.get()

    class Loop : EventLoop() {
        fun P() = isActive()

        fun N(task: Task<*>) = enqueue(task)

        fun O(main: Boolean) = incrementUseCount(main)

        fun L() = release()

        fun Q() = runNextTask()
    }
}

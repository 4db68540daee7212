// Stand-ins for kotlinx-coroutines' DispatchedContinuation (c_2) and thread context calls (p_2),
// under the shrinker's names.
package pa

import app.eventloop.Task
import app.threadcontext.NO_THREAD_ELEMENTS
import app.threadcontext.restoreThreadContext
import app.threadcontext.updateThreadContext
import kotlin.coroutines.CoroutineContext

/**
 * A continuation (u) with its dispatcher (t), the state to resume with (v), the resume mode (s)
 * and the count of thread context elements (w); h handles a fatal exception.
 */
abstract class c_2<T>(@JvmField val t: Dispatcher, @JvmField val u: y9.d_2<T>) : Task<T>(), y9.d_2<T> {
    @JvmField var v: Any? = null
    @JvmField var s = 0
    @JvmField var w: Any? = null

    override val context: y9.f_2 get() = u.context

    abstract fun h(exception: Throwable, cause: Throwable?)

    /** K() says whether a dispatch is needed; J(context, block) dispatches. */
    interface Dispatcher {
        fun K(): Boolean

        fun J(context: y9.f_2, block: Runnable)
    }
}

object p_2 {
    @JvmField
    val a_4: Any = NO_THREAD_ELEMENTS

    @JvmStatic
    fun b(context: CoroutineContext, countOrElement: Any?) = context.updateThreadContext(countOrElement)

    @JvmStatic
    fun a(context: CoroutineContext, oldState: Any?) = context.restoreThreadContext(oldState)
}

/*
 * Installs, and later undoes, the thread state of a context's ThreadContextElements.
 * updateThreadContext returns a token that must be handed back to restoreThreadContext. That token
 * is NO_THREAD_ELEMENTS when there are none, the single element's old value when there is one, or
 * a ThreadState of elements and old values.
 */
package app.threadcontext

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.ThreadContextElement
import app.internal.Symbol

val NO_THREAD_ELEMENTS = Symbol("NO_THREAD_ELEMENTS", 6)

fun CoroutineContext.updateThreadContext(oldState: Any?): Any? {
    // A caller may pass a count or element already found by countAll, which skips counting again.
    val orig = oldState ?: fold(0, countAll)!!
    if (orig == 0) return NO_THREAD_ELEMENTS
    return if (orig is Int) {
        fold(ThreadState(this, orig), updateState)
    } else {
        (orig as ThreadContextElement<Any?>).updateThreadContext(this)
    }
}

fun CoroutineContext.restoreThreadContext(oldState: Any?) {
    if (oldState === NO_THREAD_ELEMENTS) return
    if (oldState is ThreadState) {
        // Restore in reverse order of the updates
        val elements = oldState.elements
        for (i in elements.indices.reversed()) {
            elements[i]!!.restoreThreadContext(this, oldState.values[i])
        }
    } else {
        (fold(null, findOne) as ThreadContextElement<Any?>).restoreThreadContext(this, oldState)
    }
}

/*
 * Fold step that calls updateThreadContext on each ThreadContextElement in fold order. It stores
 * that element and its returned old value at the next index of state.
 */
package app.threadcontext

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.ThreadContextElement

val updateState = function@{ state: ThreadState, element: CoroutineContext.Element ->
    if (element is ThreadContextElement<*>) {
        val c = element as ThreadContextElement<Any?>
        state.values[state.index] = c.updateThreadContext(state.context)
        state.elements[state.index++] = c
    }
    state
}

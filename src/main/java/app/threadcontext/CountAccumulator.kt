/*
 * Fold step yielding 0 for no ThreadContextElement, the element itself for one, and their count as
 * an Int for two or more.
 */
package app.threadcontext

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.ThreadContextElement

val countAll = function@{ count: Any?, element: CoroutineContext.Element ->
    if (element !is ThreadContextElement<*>) return@function count
    val i = if (count is Int) count else 1
    if (i == 0) element else i + 1
}

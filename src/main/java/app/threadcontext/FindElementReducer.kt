/*
 * Fold step that keeps the first ThreadContextElement met and ignores all later ones.
 */
package app.threadcontext

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.ThreadContextElement

val findOne = function@{ found: ThreadContextElement<*>?, element: CoroutineContext.Element ->
    found ?: (element as? ThreadContextElement<*>)
}

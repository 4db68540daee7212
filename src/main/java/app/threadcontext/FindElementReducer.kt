package app.threadcontext

import app.context.CoroutineContext
import app.eventloop.ThreadContextElement

val findOne = function@{ found: ThreadContextElement<*>?, element: CoroutineContext.Element ->
    found ?: (element as? ThreadContextElement<*>)
}

// Stand-in for kotlinx-coroutines-android's main-thread dispatcher, whose constructor is internal:
// made through the library's public Handler.asCoroutineDispatcher.
package app.mainthread

import android.os.Handler
import kotlinx.coroutines.MainCoroutineDispatcher
import kotlinx.coroutines.android.asCoroutineDispatcher

typealias MainDispatcher = MainCoroutineDispatcher

fun HandlerDispatcher(handler: Handler, name: String?, invokeImmediately: Boolean): MainDispatcher {
    val dispatcher = handler.asCoroutineDispatcher(name)
    return if (invokeImmediately) dispatcher.immediate else dispatcher
}

/*
 * Builds Handlers for a Looper that prefer asynchronous messages, and eagerly builds a
 * HandlerDispatcher on the main looper. On API 28 and later createHandler calls
 * Handler.createAsync through reflection. Earlier versions try the hidden constructor taking a
 * Looper, a Callback and an async flag set to true, falling back to a plain Handler(looper).
 */
package app.mainthread

import android.os.Build
import android.os.Handler
import android.os.Looper
import android.view.Choreographer

object MainHandlerFactory {
    @Volatile
    private var choreographer: Choreographer? = null

    // Dispatcher on the main looper, or null when it can't be created
    private val mainDispatcher: MainDispatcher? = runCatching {
        HandlerDispatcher(createHandler(Looper.getMainLooper()), null, false)
    }.getOrNull()

    fun createHandler(looper: Looper): Handler {

        return if (Build.VERSION.SDK_INT >= 28) {
            val method = Handler::class.java.getDeclaredMethod("createAsync", Looper::class.java)
            // createAsync is static, so invoke is given null as the receiver.
            method.invoke(null, looper) as Handler
        } else {
            try {
                Handler::class.java.getDeclaredConstructor(
                    Looper::class.java,
                    Handler.Callback::class.java,
                    Boolean::class.javaPrimitiveType
                ).newInstance(looper, null, true)
            } catch (e: NoSuchMethodException) {
                // Hidden constructor absent. Fall back to non-async constructor.
                Handler(looper)
            }
        } as Handler
    }
}

/*
 * Creates a Handler for a given Looper and asks for an asynchronous one where it can. The
 * companion's init calls createHandler with the main looper and wraps the result with
 * asCoroutineDispatcher. That dispatcher is not stored, and runCatching discards any exception.
 */
package app.concurrent

import android.os.Build
import android.os.Handler
import android.os.Looper
import android.view.Choreographer
import kotlinx.coroutines.android.asCoroutineDispatcher
import java.lang.reflect.Constructor
import java.lang.reflect.InvocationTargetException

abstract class MainThreadHandler {

    companion object {
        @Volatile
        private var choreographer: Choreographer? = null

        init {
            // Builds the main-thread context once; any failure is swallowed.
            runCatching { createHandler(Looper.getMainLooper()).asCoroutineDispatcher() }.getOrNull()
        }

        // Creates an asynchronous handler for the looper where the platform allows it.
        @JvmStatic
        @Throws(
            IllegalAccessException::class,
            InstantiationException::class,
            NoSuchMethodException::class,
            InvocationTargetException::class
        )
        fun createHandler(looper: Looper): Handler {
            var handler: Any? = null
            // From API 28 the static createAsync is called through reflection, and reflection
            // errors here are not caught, so they reach the caller.
            if (Build.VERSION.SDK_INT >= 28) {
                handler = Handler::class.java.getDeclaredMethod("createAsync", Looper::class.java)
                    .invoke(null, looper)
            } else {
                try {
                    val constructor: Constructor<Handler> = Handler::class.java
                        .getDeclaredConstructor(
                            Looper::class.java,
                            Handler.Callback::class.java,
                            Boolean::class.javaPrimitiveType
                        )
                    // The third argument, true, asks the hidden constructor for an asynchronous
                    // handler. If that constructor is missing, the catch leaves handler null and
                    // the plain Handler(looper) below is used instead.
                    handler = constructor.newInstance(looper, null, true)
                } catch (ignored: NoSuchMethodException) {
                }
                if (handler == null) {
                    handler = Handler(looper)
                }
            }
            return handler as Handler
        }
    }
}

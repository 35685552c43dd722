/*
 * Each task is posted to the main looper, so execute returns at once and the task runs later, in
 * posting order.
 */
package threading

import android.os.Handler
import android.os.Looper
import java.util.concurrent.Executor

object ThreadPools {
    /** Runs the screens' view updates (speech results written into the input field) on the main thread. */
    @JvmField
    val executor: Executor = Executor { Handler(Looper.getMainLooper()).post(it) }
}

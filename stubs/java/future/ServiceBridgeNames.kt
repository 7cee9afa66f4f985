// Stand-ins read by app.bridge.ServiceBridge, an R8 merge of library classes under invented names no file
// has; its one app kind (12, RequestMonitor's async transform) runs for real. Only the members read; library
// bodies that no app caller reaches throw.
package future

import concurrent.PendingResult
import resolve.Completer

interface AsyncTransform {
    fun apply(input: Any?): PendingResult
}

// Hands on to Guava's Futures (served).
object FutureUtils {
    @JvmStatic
    fun immediateFuture(value: Any?): PendingResult = com.google.common.util.concurrent.Futures.immediateFuture(value)
}

class ListFuture {
    @JvmField var completer: Completer? = null
}

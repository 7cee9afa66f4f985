// Stand-ins read by the library kinds of app.runner.TaskRunnable and app.flow.collect.ResultHolder (R8-merged
// library internals that no app caller constructs): only the members read.
package futures

interface PendingWork {
    fun cancel(mayInterrupt: Boolean): Boolean
}

interface Completer {
    fun complete(value: Any?)
}

/** ResultHolder's future callback: Guava's. */
typealias FutureCallback = com.google.common.util.concurrent.FutureCallback<Any?>

// Stand-ins read by app.runner.TaskRunnable's library kinds (R8-merged library internals that no app
// caller constructs; its one app kind, 26, is the glasses-mic recording thread): only the members read.
package callbacks

/** Pending callbacks that a posted task drains (kind 22). */
interface CallbackDrain {
    fun drain()

    companion object {
        fun drain(drain: CallbackDrain) = drain.drain()
    }
}

/** A task run once and then cleared (kind 21). */
interface PendingRunnable {
    var task: Runnable?
}

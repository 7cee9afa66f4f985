// Stand-ins read by app.runner.TaskRunnable's library kinds (R8-merged library internals that no app
// caller constructs; its one app kind, 26, is the glasses-mic recording thread): only the members read.
package app.runner

/** A queue that a posted task drains (kind 0). */
interface Drainer {
    fun drain()

    companion object {
        fun drain(drainer: Drainer) = drainer.drain()
    }
}

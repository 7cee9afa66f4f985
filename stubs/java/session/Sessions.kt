// Stand-ins read by app.runner.TaskRunnable's library kinds (R8-merged library internals that no app
// caller constructs; its one app kind, 26, is the glasses-mic recording thread): only the members read.
package session

interface SessionInfo {
    val store: Any?
}

interface SessionHandler {
    fun flush()
}

/** Another merged Runnable that kind 17 hands to its holder's dispatcher (no app caller reaches it). */
class SessionRunnable(val kind: Int, val target: Any?) : Runnable {
    override fun run(): Unit = throw UnsupportedOperationException("library internal: kind ")
}

// Stand-ins read by app.runner.TaskRunnable's library kinds (R8-merged library internals that no app
// caller constructs; its one app kind, 26, is the glasses-mic recording thread): only the members read.
package connection

interface ConnectionSession {
    val state: Int
    fun setVisible(visible: Boolean)
    fun setPaused(paused: Boolean)
    fun reconnect()
}

interface ConnectionManager {
    val session: ConnectionSession
}

interface ConnectionHolder {
    val session: ConnectionSession
    fun hasActive(): Boolean
}

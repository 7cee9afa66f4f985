// Stand-ins read by app.dispatch.CallbackDispatcher's library kinds (R8-merged Room, DataX/AirShield,
// Compose key-input and context-menu internals that no app caller constructs): only the members read.
// Library bodies throw.
package app.session

import kotlinx.coroutines.CoroutineScope

interface SessionController {
    val controlSet: ControlSet
    val activeSession: Any?
    val coroutineScope: CoroutineScope
    var pendingRequest: Any?
    fun reset()

    interface ControlSet {
        fun forEachValue(action: (Any?) -> Unit)
        fun clear()
    }
}

class ScopedLaunch(val controller: SessionController, val press: Any?, val unused: Any?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope): Unit = throw UnsupportedOperationException("library internal")
}

class PendingLaunch(val controller: SessionController, val request: Any, val unused: Any?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope): Unit = throw UnsupportedOperationException("library internal")
}

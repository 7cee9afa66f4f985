package app.dispatch

import kotlinx.coroutines.CoroutineScope

/** A connection's owner as ReferenceInvoker kind 0 tears it down: its scope, release, and channel. */
interface ConnectionController {
    val coroutineScope: CoroutineScope
    val connectionManager: ConnectionManager
    fun release()
}

interface ConnectionManager {
    val channel: Any?
}

/** What SuspendResumer waits on: the registry's next change. */
interface ObserverRegistry {
    suspend fun awaitChanges()
}

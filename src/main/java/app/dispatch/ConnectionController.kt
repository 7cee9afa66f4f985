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

/** What SuspendResumer waits on: the registry's next change; CallbackDispatcher kind 0 notifies its observers. */
interface ObserverRegistry {
    val lock: java.util.concurrent.locks.Lock
    val observers: Map<Any?, Any?>
    suspend fun awaitChanges()
}

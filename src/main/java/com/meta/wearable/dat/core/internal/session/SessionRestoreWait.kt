package com.meta.wearable.dat.core.internal.session

import kotlinx.coroutines.CompletableDeferred

/** Awaits [signal] while a session reconnect waits for the session to be restored. */
internal class SessionRestoreWait(
    private val signal: CompletableDeferred<Unit>,
) {

    /**
     * Suspends until signal completes and has no timeout of its own.
     */
    suspend fun run() = signal.await()
}

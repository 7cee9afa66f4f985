package com.meta.wearable.dat.core.internal.session

import kotlinx.coroutines.CompletableDeferred

/**
 * Waits for the result of a single DWA readiness probe.
 */
internal class DwaReadinessProbeAttempt(
    private val probeSignal: CompletableDeferred<Boolean>,
) {

    /**
     * Returns whether the probe reported DWA as reachable.
     */
    suspend fun run(): Boolean = probeSignal.await()

}

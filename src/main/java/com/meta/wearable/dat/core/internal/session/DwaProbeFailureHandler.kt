/*
 * Treats any exception as unreachable: it ignores the exception and completes the probe signal
 * with false.
 */
package com.meta.wearable.dat.core.internal.session

import kotlinx.coroutines.CompletableDeferred

internal class DwaProbeFailureHandler(
    private val probeSignal: CompletableDeferred<Boolean>,
) : (Exception) -> Unit {
    override fun invoke(exception: Exception) {
        // A result that is already set stays unchanged.
        if (!probeSignal.isCompleted) {
            probeSignal.complete(false)
        }
    }
}

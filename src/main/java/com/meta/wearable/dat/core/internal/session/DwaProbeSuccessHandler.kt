/*
 * Completes the probe signal with true whenever a response arrives, without reading the response's
 * contents.
 */
package com.meta.wearable.dat.core.internal.session

import com.meta.wearable.dat.dwa.protos.DwaApiResponse
import kotlinx.coroutines.CompletableDeferred

internal class DwaProbeSuccessHandler(
    private val probeSignal: CompletableDeferred<Boolean>,
) : (DwaApiResponse) -> Unit {
    override fun invoke(response: DwaApiResponse) {
        // If the signal already holds a result, this call leaves it unchanged.
        if (!probeSignal.isCompleted) {
            probeSignal.complete(true)
        }
    }
}

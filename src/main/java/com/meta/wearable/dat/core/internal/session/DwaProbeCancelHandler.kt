/*
 * Completes the held probe signal with false when invoked, unless it already has a result.
 */
package com.meta.wearable.dat.core.internal.session

import kotlinx.coroutines.CompletableDeferred

internal class DwaProbeCancelHandler(
    private val probeSignal: CompletableDeferred<Boolean>,
) : () -> Unit {
    override fun invoke() {
        if (!probeSignal.isCompleted) {
            probeSignal.complete(false)
        }
    }
}

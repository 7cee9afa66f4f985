/*
 * Runs one readiness check loop after a session reconnect, driven by SessionChannel's clock,
 * channel state and probe attempts. The loop keeps going while the channel is active and the
 * session is STARTED. Success hands off to onReady. An exception from onReady, or leaving the loop
 * without success, may tear the channel down and report an error.
 */
package com.meta.wearable.dat.core.internal.session

import com.facebook.wearable.datax.LocalChannel
import com.meta.wearable.dat.core.session.DeviceSessionState
import kotlinx.coroutines.delay
import logging.AppLogger

/**
 * Probes DWA availability after a session reconnect and calls [onReady] only after DWA is reachable. Polls once per
 * second until the probe succeeds or the readiness window elapses; on timeout the channel is deactivated and the
 * session is stopped.
 */
internal class DwaReadinessProbe(
    private val sessionId: String,
    private val sessionChannel: SessionChannel,
    private val onReady: () -> Unit,
    private val sourceChannel: LocalChannel,
) {

    suspend fun run() {
        AppLogger.debug(
            "DAT:CORE:SessionChannel",
            "Starting DWA readiness probe for session $sessionId",
        )

        // The deadline uses the channel's own clock. For example, a start at 100000 gives 115000.
        val deadline = sessionChannel.elapsedRealtimeMs() + 15000L

        // The first attempt happens only after one second has passed.
        delay(1000L)

        while (
            sessionChannel.checkActive() &&
                sessionChannel.datSession.state.value == DeviceSessionState.STARTED
        ) {
            if (sessionChannel.attemptDwaReadinessProbe()) {
                AppLogger.debug("DAT:CORE:SessionChannel", "DWA readiness probe: DWA confirmed reachable")
                try {
                    onReady()
                } catch (e: Exception) {
                    AppLogger.error(
                        "DAT:CORE:SessionChannel",
                        "Failed to restore capabilities after session reconnect",
                        e,
                    )
                    // Teardown only happens when this call returns true for sourceChannel.
                    // Otherwise the method simply returns.
                    if (sessionChannel.tryDeactivateCurrentChannel(sourceChannel)) {
                        sessionChannel.onDeactivated()
                        // The error is not reported if the session has already stopped.
                        if (sessionChannel.datSession.state.value != DeviceSessionState.STOPPED) {
                            sessionChannel.datSession.processError(
                                SessionError.START_ERROR_GENERIC,
                            )
                        }
                    }
                }
                // Returning here, after either outcome of onReady, keeps a successful probe from
                // reaching the timeout teardown below.
                return
            }

            // Stop probing once the readiness window has elapsed.
            if (sessionChannel.elapsedRealtimeMs() >= deadline) {
                break
            }
            delay(1000L)
        }

        // This point is also reached when the loop stops because the channel went inactive or the
        // state left STARTED. In that case, the STARTED check skips teardown.
        if (sessionChannel.datSession.state.value == DeviceSessionState.STARTED &&
            sessionChannel.tryDeactivateCurrentChannel(sourceChannel)
        ) {
            AppLogger.warning(
                "DAT:CORE:SessionChannel",
                "DWA readiness probe failed — DWA not reachable within 15000ms for session $sessionId",
            )
            sessionChannel.onDeactivated()
            sessionChannel.datSession.processError(SessionError.START_ERROR_DWA_UNAVAILABLE)
            // The session is marked STOPPED only after the error has been reported.
            sessionChannel.datSession.onStateUpdate(sessionId, DeviceSessionState.STOPPED)
        }
    }
}

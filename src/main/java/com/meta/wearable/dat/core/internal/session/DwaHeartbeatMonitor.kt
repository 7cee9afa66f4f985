/*
 * Tracks whether the heartbeat source is alive: each HeartbeatEvent copies its fields into state
 * flows, marks availability Available and restarts a single timeout coroutine in the given scope.
 * If no further event arrives within timeoutMs, that coroutine sets availability back to
 * Unavailable. A lock guards the pending timeout job and the last sequence number, which is used
 * to log gaps. The flows themselves are written outside the lock. reset, which stop also calls,
 * cancels the timer and restores all six flows to their initial values.
 */
package com.meta.wearable.dat.core.internal.session

import com.meta.wearable.dat.dwa.protos.DonState
import com.meta.wearable.dat.dwa.protos.HeartbeatEvent
import com.meta.wearable.dat.dwa.protos.HingeState
import com.meta.wearable.dat.dwa.protos.SignalQuality
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import logging.AppLogger

/**
 * Monitors DWA heartbeats to determine whether the DWA service is alive.
 *
 * Each received heartbeat (re)starts a timeout. If the next one does not arrive within
 * [timeoutMs], the DWA service is considered unavailable.
 */
class DwaHeartbeatMonitor(
    private val scope: CoroutineScope,
    private val timeoutMs: Long = DEFAULT_TIMEOUT_MS,
) {
  /**
   * Availability starts as Unavailable and stays so until the first heartbeat arrives.
   */
  sealed interface DwaAvailability {
    data object Available : DwaAvailability

    data object Unavailable : DwaAvailability
  }

  companion object {
    private const val TAG = "DAT:HeartbeatMonitor"
    const val DEFAULT_TIMEOUT_MS = 5_000L
  }

  private val lock = Any()
  private var timeoutJob: Job? = null
  /**
   * A value of -1 means no heartbeat since construction or the last reset, which skips the gap
   * check for the first event.
   */
  private var lastSequenceNumber: Long = -1

  private val _availability = MutableStateFlow<DwaAvailability>(DwaAvailability.Unavailable)
  internal val availability: StateFlow<DwaAvailability> = _availability.asStateFlow()

  private val _signalQuality = MutableStateFlow(SignalQuality.SIGNAL_QUALITY_UNKNOWN)
  internal val signalQuality: StateFlow<SignalQuality> = _signalQuality.asStateFlow()

  private val _rawSignalStrength = MutableStateFlow(0)
  internal val rawSignalStrength: StateFlow<Int> = _rawSignalStrength.asStateFlow()

  private val _donState = MutableStateFlow(DonState.DON_STATE_UNKNOWN)
  internal val donState: StateFlow<DonState> = _donState.asStateFlow()

  private val _hingeState = MutableStateFlow(HingeState.HINGE_STATE_UNKNOWN)
  internal val hingeState: StateFlow<HingeState> = _hingeState.asStateFlow()

  private val _batteryLevel = MutableStateFlow(0)
  internal val batteryLevel: StateFlow<Int> = _batteryLevel.asStateFlow()

  /** Called when a heartbeat is received. */
  internal fun onHeartbeatReceived(event: HeartbeatEvent) {
    AppLogger.i(
        TAG,
        "Heartbeat received: seq=${event.sequenceNumber} quality=${event.signalQuality}",
    )
    synchronized(lock) {
      // Example: after seq 7, an event with seq 9 (or a repeated 7) logs "expected 8"; the new
      // number is stored anyway, so checking resumes from it.
      if (lastSequenceNumber >= 0 && event.sequenceNumber != lastSequenceNumber + 1) {
        AppLogger.w(
            TAG,
            "Sequence gap: expected ${lastSequenceNumber + 1}, got ${event.sequenceNumber}",
        )
      }
      lastSequenceNumber = event.sequenceNumber
    }

    _signalQuality.value = event.signalQuality
    _rawSignalStrength.value = event.rawSignalStrength
    _donState.value = event.donState
    _hingeState.value = event.hingeState
    _batteryLevel.value = event.batteryLevel

    if (_availability.value is DwaAvailability.Unavailable) {
      _availability.value = DwaAvailability.Available
    }
    // Restarting the timer after the flows are updated makes the timeout window begin at this
    // event.
    resetTimeout()
  }

  /** Resets the monitor to its initial state. */
  internal fun reset() {
    synchronized(lock) {
      // Cancelling under the same lock that resetTimeout uses keeps the two from interleaving on
      // timeoutJob.
      timeoutJob?.cancel()
      timeoutJob = null
      lastSequenceNumber = -1
    }
    _availability.value = DwaAvailability.Unavailable
    _signalQuality.value = SignalQuality.SIGNAL_QUALITY_UNKNOWN
    _rawSignalStrength.value = 0
    _donState.value = DonState.DON_STATE_UNKNOWN
    _hingeState.value = HingeState.HINGE_STATE_UNKNOWN
    _batteryLevel.value = 0
    AppLogger.i(TAG, "Monitor reset")
  }

  /**
   * Stops the timeout but keeps the monitor ready to receive heartbeats again; the next
   * [onHeartbeatReceived] call restarts the timeout.
   */
  internal fun stop() {
    reset()
    AppLogger.i(TAG, "Monitor stopped")
  }

  private fun resetTimeout() {
    synchronized(lock) {
      // Cancelling the previous job keeps at most one timeout pending; otherwise an older job
      // could mark the service Unavailable while heartbeats are still arriving.
      timeoutJob?.cancel()
      timeoutJob =
          scope.launch {
            // With the default 5_000 ms, heartbeats every 2 s keep cancelling this job before it
            // fires.
            delay(timeoutMs)
            // delay throws if cancelled while waiting; this covers a cancellation that lands after
            // delay returns but before the availability write.
            coroutineContext.ensureActive()
            AppLogger.w(TAG, "Heartbeat timeout (${timeoutMs}ms) — DWA unavailable")
            _availability.value = DwaAvailability.Unavailable
          }
    }
  }
}

/*
 * Holds one device's session: its id, state flow, error stream, DWA version info and the set of
 * capability session handles. State updates whose id matches set the state and log an analytics
 * session event with the previous state, firmware info and DWA version. processError is terminal:
 * it stops every handle and marks the session STOPPED, whereas emitError only publishes. The add
 * and remove methods report when the handle set turns non-empty or empty.
 */
package com.meta.wearable.dat.core.internal.session

import com.meta.wearable.dat.core.internal.analytics.Analytics
import com.meta.wearable.dat.core.internal.analytics.events.generated.WearablesSDKSessionEvent
import com.meta.wearable.dat.core.internal.device.DeviceManager
import com.meta.wearable.dat.core.session.DeviceSessionState
import com.meta.wearable.dat.core.types.DeviceIdentifier
import java.util.concurrent.CopyOnWriteArraySet
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import logging.AppLogger

internal class DATSession(
    private val deviceManager: DeviceManager,
    initialId: String,
    val device: DeviceIdentifier
) {
  @Volatile var id: String = initialId
    private set

  private val _state = MutableStateFlow(DeviceSessionState.IDLE)
  val state = _state.asStateFlow()

  /**
   * tryEmit never suspends here. A slow collector loses the oldest errors beyond 16 buffered ones,
   * and an emission with no subscribers is simply dropped.
   */
  private val _errors = MutableSharedFlow<SessionError>(
      extraBufferCapacity = 16,
      onBufferOverflow = BufferOverflow.DROP_OLDEST,
  )
  val errors = _errors.asSharedFlow()

  private val _dwaVersionName = MutableStateFlow<String?>(null)
  val dwaVersionName = _dwaVersionName.asStateFlow()

  private val _dwaVersionCode = MutableStateFlow<Long>(0L)
  val dwaVersionCode = _dwaVersionCode.asStateFlow()

  private val sessionHandles = CopyOnWriteArraySet<SessionHandle>()

  /**
   * The error is emitted before handles are stopped. The state is set directly instead of through
   * onStateUpdate, so no analytics event is logged.
   */
  internal fun processError(error: SessionError) =
      AppLogger.error(TAG, "Session channel error: $error")
          .also { _errors.tryEmit(error) }
          .also { sessionHandles.forEach { it.stop() } }
          .also { _state.value = DeviceSessionState.STOPPED }

  internal fun emitError(error: SessionError) =
          AppLogger.warn(TAG, "Session channel non-terminal error: $error")
                  .also { _errors.tryEmit(error) }

  internal fun onDwaVersionReceived(name: String, versionCode: Long) {
    _dwaVersionName.value = name
    _dwaVersionCode.value = versionCode
  }

  /**
   * Warns only when the session is replaced from a state other than STOPPED or IDLE; afterwards,
   * updates carrying the old id are ignored by onStateUpdate.
   */
  internal fun resetSessionId(newId: String) {
    _state.value
        .takeUnless { it == DeviceSessionState.STOPPED || it == DeviceSessionState.IDLE }
        ?.let { state ->
          AppLogger.warn(TAG, "Resetting session ID from a stale active state: $state")
        }
    _state.value = DeviceSessionState.IDLE
    id = newId
  }

  internal fun onStateUpdate(sessionId: String, state: DeviceSessionState) {
    // Updates from a previous session id are dropped without changing state or logging analytics.
    if (sessionId != id) {
      AppLogger.debug(TAG, "Ignoring state update for mismatched session $sessionId")
      return
    }
    val oldState = _state.value
    _state.value = state
    val newState = sessionStateToAnalyticsState(state)
    val previousState = sessionStateToAnalyticsState(oldState)
    val deviceMetadata = deviceManager.getDeviceMetadata(device)
    val firmwareInfo = deviceMetadata?.firmwareInfo
    val sessionState =
        WearablesSDKSessionEvent(device.identifier, newState, Analytics)
            .setSessionId(id)
            .setPreviousSessionState(previousState)
            .setDeviceSocBuildVersion(firmwareInfo)

    // An empty name is treated as absent and not set on the event.
    _dwaVersionName.value?.let { name ->
      name.ifEmpty { null }?.let { sessionState.setDwaVersionName(it) }
    }
    // Zero, the initial value, means no code has been received. Larger codes clamp to
    // Int.MAX_VALUE before conversion.
    if (_dwaVersionCode.value != 0L) {
      sessionState.setDwaVersionCode(_dwaVersionCode.value.coerceAtMost(Int.MAX_VALUE.toLong()).toInt())
    }

    sessionState.log()
  }

  /**
   * Returns whether the set was empty before adding, so it is true only for the first handle;
   * re-adding an existing handle to a non-empty set returns false.
   */
  internal fun addCapabilitySession(sessionHandle: SessionHandle) =
      sessionHandles.isEmpty().also { sessionHandles.add(sessionHandle) }

  /**
   * Returns true whenever the set is empty afterwards, including when the handle was not present.
   */
  internal fun removeCapabilitySession(sessionHandle: SessionHandle): Boolean {
    sessionHandles.remove(sessionHandle)
    return sessionHandles.isEmpty()
  }

  /**
   * Passes the current id, so the id check always succeeds and an analytics event with the
   * previous state is logged.
   */
  internal fun stopSession() = onStateUpdate(id, DeviceSessionState.STOPPED)

  companion object {
    private const val TAG = "DAT:CORE:DATSession"
  }
}

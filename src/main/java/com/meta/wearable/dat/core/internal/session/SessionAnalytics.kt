/*
 * Reports session errors to analytics. logSessionError builds a session event for a device and
 * maps both the current and previous states through sessionStateToAnalyticsState. It attaches the
 * session id, SoC build version and error, adds the optional DWA version fields when they carry a
 * value, and logs the event.
 */
package com.meta.wearable.dat.core.internal.session

import com.meta.wearable.dat.core.internal.analytics.Analytics
import com.meta.wearable.dat.core.internal.analytics.events.generated.WearablesSDKSessionEvent
import com.meta.wearable.dat.core.internal.analytics.events.generated.WearablesSDKSessionState
import com.meta.wearable.dat.core.internal.types.DatErrorAnalytics
import com.meta.wearable.dat.core.session.DeviceSessionState
import com.meta.wearable.dat.core.types.DeviceIdentifier

/* Log session state error with the specified DAT error. */
internal fun logSessionError(
    deviceIdentifier: DeviceIdentifier,
    sessionId: String,
    sessionState: DeviceSessionState,
    datError: DatErrorAnalytics,
    deviceSocBuildVersion: String? = null,
    previousSessionState: DeviceSessionState? = null,
    dwaVersionName: String? = null,
    dwaVersionCode: Long? = null,
) {
  // When no previous state is given, the current state is also reported as the previous one, so
  // the event shows no transition.
  val previousState = previousSessionState ?: sessionState
  WearablesSDKSessionEvent(
          deviceIdentifier = deviceIdentifier.identifier,
          sessionState = sessionStateToAnalyticsState(sessionState),
          analytics = Analytics,
      )
      .setSessionId(sessionId)
      .setPreviousSessionState(sessionStateToAnalyticsState(previousState))
      .setDeviceSocBuildVersion(deviceSocBuildVersion)
      .setDatError(datError)
      .apply {
        // An empty version name is treated like null and left unset.
        dwaVersionName?.takeIf { it.isNotEmpty() }?.let { setDwaVersionName(it) }
        // A code of 0 is left unset; larger codes are clamped before narrowing, e.g. 3_000_000_000
        // is sent as 2_147_483_647 instead of wrapping to a negative Int.
        dwaVersionCode?.takeIf { it != 0L }?.let { setDwaVersionCode(it.coerceAtMost(Int.MAX_VALUE.toLong()).toInt()) }
      }
      .log()
}

/* Maps a device session state to its analytics counterpart. */
internal fun sessionStateToAnalyticsState(sessionState: DeviceSessionState): WearablesSDKSessionState =
    when (sessionState) {
      // The when has no else branch, so it must cover every DeviceSessionState value; a new state
      // must be mapped here before this compiles.
      DeviceSessionState.IDLE -> WearablesSDKSessionState.IDLE
      DeviceSessionState.STARTING -> WearablesSDKSessionState.STARTING
      DeviceSessionState.STOPPING -> WearablesSDKSessionState.STOPPING
      DeviceSessionState.STOPPED -> WearablesSDKSessionState.STOPPED
      DeviceSessionState.STARTED -> WearablesSDKSessionState.STARTED
      DeviceSessionState.PAUSED -> WearablesSDKSessionState.PAUSED
    }

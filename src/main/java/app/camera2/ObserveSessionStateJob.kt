/*
 * Passes each state a device session emits, together with that session, to onSessionState.
 */
package app.camera2

import com.meta.wearable.dat.core.session.DeviceSession

internal suspend fun CameraViewModel.ObserveSessionStateJob(session: DeviceSession) {
    session.state.collect { deviceSessionState ->
      this.onSessionState(session, deviceSessionState)
    }
  }

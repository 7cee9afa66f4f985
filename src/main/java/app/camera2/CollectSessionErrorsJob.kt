/*
 * Reports the text of each device session error through messages until cancelled.
 */
package app.camera2

import com.meta.wearable.dat.core.session.DeviceSession

internal suspend fun CameraViewModel.CollectSessionErrorsJob(session: DeviceSession) {
    session.errors.collect { error -> messages.report(error.toString()) }
  }

/*
 * Asks for the camera permission through the supplied suspend function and starts streaming only
 * when it is granted.
 */
package app.camera2

import com.meta.wearable.dat.core.types.Permission
import com.meta.wearable.dat.core.types.PermissionStatus
import com.valronor.app.R

internal suspend fun CameraViewModel.RequestCameraPermissionJob(requestPermission: suspend (Permission) -> PermissionStatus) {
    val result = requestPermission(Permission.CAMERA)
    if (result == PermissionStatus.Granted) {
      startStream()
    } else {
      // Any status other than Granted clears the stream request, and the denial is reported.
      isStreamRequested = false
      messages.report(context.getString(R.string.camera_permission_denied))
    }
  }

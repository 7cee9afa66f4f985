// Stand-ins read by app.bridge.ServiceBridge, an R8 merge of library classes under invented names no file
// has; its one app kind (12, RequestMonitor's async transform) runs for real. Only the members read; library
// bodies that no app caller reaches throw.
package camerautil

import image.ImmutableImageInfo
import imaging.UseCaseBase

class CameraAccessFailure : Exception()

class ImageInfoHolder(@JvmField val info: ImmutableImageInfo)

object UseCaseChecks {
    @JvmStatic
    fun isVideoCapture(useCase: UseCaseBase): Boolean = throw UnsupportedOperationException()
}

// Stand-ins read by app.bridge.ServiceBridge, an R8 merge of library classes under invented names no file
// has; its one app kind (12, RequestMonitor's async transform) runs for real. Only the members read; library
// bodies that no app caller reaches throw.
package feature

import camera.CameraInfoInternal
import config.SessionConfig

enum class FeatureType { FIRST, SECOND, THIRD, FOURTH }

interface GroupableFeature {
    fun type(): FeatureType
    fun isSupported(cameraInfo: CameraInfoInternal, config: SessionConfig): Boolean
}

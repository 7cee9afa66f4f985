// Stand-ins read by app.bridge.ServiceBridge, an R8 merge of library classes under invented names no file
// has; its one app kind (12, RequestMonitor's async transform) runs for real. Only the members read; library
// bodies that no app caller reaches throw.
package support

import camera.CameraInfoInternal
import config.SessionConfig
import task.Task
import usecase.FeatureGroup

object FeatureGroupValidator {
    @JvmStatic
    fun validate(cameraInfo: CameraInfoInternal, config: SessionConfig, group: FeatureGroup): Unit =
        throw UnsupportedOperationException()
}

object TaskResults {
    @JvmStatic
    fun forResult(result: Any?): Task = throw UnsupportedOperationException()
}

// Stand-ins read by app.session.RequestMonitor: CameraX capture-session, ML Kit logging and Play Billing
// logger internals merged into one class that no app caller constructs. Only the members read; library bodies throw.
package app.camera.compat

import android.hardware.camera2.CameraCharacteristics

interface CameraProperties {
    fun <T> get(key: CameraCharacteristics.Key<T>): T?
}

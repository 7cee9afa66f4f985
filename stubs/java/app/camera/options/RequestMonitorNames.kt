// Stand-ins read by app.session.RequestMonitor: CameraX capture-session, ML Kit logging and Play Billing
// logger internals merged into one class that no app caller constructs. Only the members read; library bodies throw.
package app.camera.options

import android.hardware.camera2.CaptureRequest

interface CaptureRequestBuilder {
    fun <T> set(key: CaptureRequest.Key<T>, value: T)
}

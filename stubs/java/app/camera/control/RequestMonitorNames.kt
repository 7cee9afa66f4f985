// Stand-ins read by app.session.RequestMonitor: CameraX capture-session, ML Kit logging and Play Billing
// logger internals merged into one class that no app caller constructs. Only the members read; library bodies throw.
package app.camera.control

import android.hardware.camera2.CameraCaptureSession
import android.hardware.camera2.TotalCaptureResult
import app.camera.options.CaptureRequestBuilder
import app.vision.text.BodyConfig
import app.vision.text.SessionType

interface CaptureController {
    fun onReset()
    fun onCaptureCompleted(result: TotalCaptureResult)
    fun applyZoomRatio(captureRequestBuilder: CaptureRequestBuilder)
    fun getMaxZoomRatio(): Float
    fun getMinZoomRatio(): Float
}

class CompleterCallback(@JvmField val kind: Int) : CameraCaptureSession.CaptureCallback() {
    @JvmField var future: Any? = null
}

class HttpRequest(@JvmField val kind: Int) {
    @JvmField var sessionType: SessionType? = null
    @JvmField var body: BodyConfig? = null
}

// The session request that RequestMonitor.buildRequest makes (the first commit imports it as
// app.vision.text.SecureKeyProvider, a name the secure preferences' key provider holds: see stubs/README.md).
class SecureKeyProvider(@JvmField val request: HttpRequest, @JvmField val kind: Int)

// Stand-ins read by app.flow.collect.ResultHolder's library kinds (R8-merged SubcomposeLayout, emoji2,
// Firebase Installations, Bouncy Castle TLS and camera2 internals that no app caller constructs; its one
// app kind, 3, is the selfie PiP's camera callbacks): only the members read. Library bodies throw.
package camera

import android.hardware.camera2.CameraDevice

interface CameraImpl {
    val releasingSessions: MutableCollection<Any?>
    val state: Any?
    val errorCode: Int
    var device: CameraDevice?
    fun debugLog(message: String, error: Throwable?)
}

interface CameraRequest

interface CaptureSession

object InternalStates {
    fun ordinalOf(state: Any?): Int = throw UnsupportedOperationException("library internal")
}

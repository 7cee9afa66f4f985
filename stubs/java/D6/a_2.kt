package D6

import android.content.Context
import app.camera.Camera2ApiManager

// Stand-in name: RootEncoder's Camera2Source (the selfie camera of the PiP), over the
// Camera2ApiManager stand-in: j() prepares, U is the manager, Q/R/S are width/height/fps,
// c(w, h) sets the size, i() and closeCamera() release it.
class a_2(private val context: Context) {
    @JvmField val U = Camera2ApiManager(context).apply { switchCamera() }
    @JvmField var Q = 640
    @JvmField var R = 480
    @JvmField var S = 15
    private var sink: (ByteArray, Long) -> Unit = { _, _ -> }

    fun j() {}
    fun c(width: Int, height: Int) { Q = width; R = height }
    /** Starts the selfie camera, handing its frames to the PiP layer. */
    fun start(onFrame: (ByteArray, Long) -> Unit) = U.start(context, Q, R, S, onFrame)
    fun i() = U.closeCamera()
    fun closeCamera() = i()
}

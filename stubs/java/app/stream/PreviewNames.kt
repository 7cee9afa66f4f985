// Stand-in names (RootEncoder, not served): a stream's GL preview as app.capture.ActionDispatcher's kind 0
// (RootEncoder's startPreview; no app caller) reads it: the encoder gate, the GL previewer and its two
// surface encoders. The replacement StreamSession has no GL preview: its previewer and gate throw.
package app.stream

import java.util.concurrent.atomic.AtomicBoolean

interface PreviewGate {
    fun isOpen(): Boolean
    fun open(source: Any?)
}

interface Previewer {
    val running: AtomicBoolean
    val frameSource: FrameSource
    val encoderA: SurfaceEncoder
    val encoderB: SurfaceEncoder
    var width: Int
    var height: Int
    fun start()

    interface FrameSource { fun current(): Any? }
}

interface SurfaceEncoder {
    val running: Any?
    val context: Any?
    fun release()
    fun attach(width: Int, height: Int, surface: android.view.Surface, context: android.opengl.EGLContext)
}

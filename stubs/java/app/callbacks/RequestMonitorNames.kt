// Stand-ins read by app.session.RequestMonitor: CameraX capture-session, ML Kit logging and Play Billing
// logger internals merged into one class that no app caller constructs. Only the members read; library bodies throw.
package app.callbacks

import app.camera.control.CompleterCallback
import app.completer.CallbackFuture

class CompletionRunnable(
    @JvmField val owner: Any,
    @JvmField val callback: CompleterCallback,
    @JvmField val future: CallbackFuture,
    @JvmField val kind: Int,
) : Runnable {
    override fun run(): Unit = throw UnsupportedOperationException("library internal")
}

// Stand-ins read by app.session.RequestMonitor: CameraX capture-session, ML Kit logging and Play Billing
// logger internals merged into one class that no app caller constructs. Only the members read; library bodies throw.
package app.vision.text

import app.camera.control.SecureKeyProvider
import app.config.ConfigBuilder
import java.util.concurrent.Executor

interface RequestProvider {
    fun buildRequest(): SecureKeyProvider
}

class SessionConfig

enum class SessionType { TYPE_THICK, TYPE_THIN }

class BodyConfig(@JvmField val builder: ConfigBuilder)

object ThreadPools {
    @JvmStatic
    fun executor(): Executor = throw UnsupportedOperationException("library internal")
}

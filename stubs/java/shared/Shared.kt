// Stand-ins read by app.flow.collect.ResultHolder's library kinds (R8-merged SubcomposeLayout, emoji2,
// Firebase Installations, Bouncy Castle TLS and camera2 internals that no app caller constructs; its one
// app kind, 3, is the selfie PiP's camera callbacks): only the members read. Library bodies throw.
package shared

import vision.JsonObject

object Bootstrap {
    fun ensureInitialized(): Unit = throw UnsupportedOperationException("library internal")
}

interface CaptureHandler

object JsonParser {
    fun parse(text: String): Element = throw UnsupportedOperationException("library internal")

    interface Element {
        fun asObject(): JsonObject
    }
}

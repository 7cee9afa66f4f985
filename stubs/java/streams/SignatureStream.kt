// Stand-ins read by app.flow.collect.ResultHolder's library kinds (R8-merged SubcomposeLayout, emoji2,
// Firebase Installations, Bouncy Castle TLS and camera2 internals that no app caller constructs; its one
// app kind, 3, is the selfie PiP's camera callbacks): only the members read. Library bodies throw.
package streams

import java.io.OutputStream
import java.security.Signature

/** Feeds what is written to its signature. */
class SignatureStream(val kind: Int) : OutputStream() {
    var signature: Signature? = null

    override fun write(b: Int) {
        signature!!.update(b.toByte())
    }
}

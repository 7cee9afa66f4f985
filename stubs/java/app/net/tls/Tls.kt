// Stand-ins read by app.dispatch3.ActionDispatcher's library kinds (R8-merged Compose text-selection,
// traversal and drawing, a TLS client hello and channel internals that no app caller constructs; its app
// kind 1 is the camera view model's preference listener): only the members read. Library bodies throw.
package app.net.tls

import java.io.Closeable

interface HandshakeWriter {
    val sharedParams: Params
    val random: ByteArray

    interface Params {
        val suites: List<Code16>
        val serverName: String?
    }
}

interface HandshakeResource {
    val sink: Closeable
}

interface Code16 {
    val code: Short
}

interface Code8 {
    val code: Byte
}

interface SignatureAlgorithm {
    val hash: Code8
    val signature: Code8
}

object HandshakeConstants {
    val protocolVersion: Any get() = throw UnsupportedOperationException("library internal")
}

object ExtensionKeys {
    val key: Any get() = throw UnsupportedOperationException("library internal")
}

object CipherSuiteList {
    val list: List<SignatureAlgorithm> get() = throw UnsupportedOperationException("library internal")
}

object NamedCurveList {
    val list: List<Code16> get() = throw UnsupportedOperationException("library internal")
}

object ECPointFormatList {
    val list: List<Code8> get() = throw UnsupportedOperationException("library internal")
}

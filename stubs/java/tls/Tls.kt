// Stand-ins read by app.flow.collect.ResultHolder's library kinds (R8-merged SubcomposeLayout, emoji2,
// Firebase Installations, Bouncy Castle TLS and camera2 internals that no app caller constructs; its one
// app kind, 3, is the selfie PiP's camera callbacks): only the members read. Library bodies throw.
package tls

import java.io.InputStream
import java.io.OutputStream

class TlsAlert(val alert: Short, message: String?, cause: Throwable?) : java.io.IOException(message, cause)

object TlsUtils {
    fun writeOpaque24(data: ByteArray, output: OutputStream): Unit = throw UnsupportedOperationException("library internal")
    fun checkUint24(value: Int): Unit = throw UnsupportedOperationException("library internal")
    fun writeUint24(value: Int, output: OutputStream): Unit = throw UnsupportedOperationException("library internal")
    fun readUint24(input: InputStream): Int = throw UnsupportedOperationException("library internal")
    fun readList(input: InputStream): ByteArray = throw UnsupportedOperationException("library internal")
    fun readItem(input: InputStream): ByteArray = throw UnsupportedOperationException("library internal")
    fun readFully(length: Int, input: InputStream): ByteArray = throw UnsupportedOperationException("library internal")
    fun readAsn1Object(data: ByteArray): Any = throw UnsupportedOperationException("library internal")
    fun requireDerEncoding(value: Any, encoding: ByteArray): Unit = throw UnsupportedOperationException("library internal")
}

// Stand-ins read by app.dispatch3.ActionDispatcher's library kinds (R8-merged Compose text-selection,
// traversal and drawing, a TLS client hello and channel internals that no app caller constructs; its app
// kind 1 is the camera view model's preference listener): only the members read. Library bodies throw.
package app.net.io

import app.net.bytes.ByteBlock
import app.net.bytes.ByteWriter

object ByteIo {
    fun writeBytes(writer: ByteWriter, bytes: ByteArray, offset: Int, length: Int): Unit = throw UnsupportedOperationException("library internal")
    fun writeString(writer: ByteWriter, text: String): Unit = throw UnsupportedOperationException("library internal")
    fun size(block: ByteBlock): Long = throw UnsupportedOperationException("library internal")
    fun write(writer: ByteWriter, block: ByteBlock): Unit = throw UnsupportedOperationException("library internal")
}

// Stand-ins read by app.dispatch3.ActionDispatcher's library kinds (R8-merged Compose text-selection,
// traversal and drawing, a TLS client hello and channel internals that no app caller constructs; its app
// kind 1 is the camera view model's preference listener): only the members read. Library bodies throw.
package app.net.bytes

interface ByteBlock

class ByteWriter : ByteBlock {
    fun writeShort(value: Short): Unit = throw UnsupportedOperationException("library internal")
    fun writeByte(value: Byte): Unit = throw UnsupportedOperationException("library internal")
}

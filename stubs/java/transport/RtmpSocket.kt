/*
 * Opens a plain or TLS socket with no Nagle delay and keeps it in handle; every read and write
 * goes through it, throwing IOException after close.
 */
package transport

import camera.CameraUiState
import java.io.IOException
import java.net.InetSocketAddress
import java.net.Socket
import javax.net.ssl.SSLSocketFactory

// Stand-in (RTMP replacement): RootEncoder's RtmpSocket, the TCP (or TLS, for rtmps)
// connection an RTMP client reads and writes. Only the members the code names.
class RtmpSocket(private val host: String, private val port: Int, private val tls: Boolean) {
    @Volatile var handle: CameraUiState? = null

    fun open(timeoutMs: Int): CameraUiState {
        val socket = if (tls) SSLSocketFactory.getDefault().createSocket() else Socket()
        socket.connect(InetSocketAddress(host, port), timeoutMs)
        socket.tcpNoDelay = true
        return CameraUiState(socket).also { handle = it }
    }

    private fun h() = handle ?: throw IOException("socket closed")

    suspend fun write(bytes: ByteArray?) { h().output.write(bytes!!) }
    suspend fun writeBytes(bytes: ByteArray?, length: Int?) { h().output.write(bytes!!, 0, length ?: bytes.size) }
    suspend fun send(bytes: ByteArray?, flushNow: Boolean?) { write(bytes); if (flushNow != false) flush(true) }
    suspend fun flush(force: Boolean?) { h().output.flush() }
    suspend fun read(): Int = h().input.readUnsignedByte()
    suspend fun read(count: Int?): Int = h().input.readUnsignedByte()
    suspend fun readBytes(buffer: ByteArray?) { h().input.readFully(buffer!!) }
    suspend fun readHeader(length: Int?): ByteArray = ByteArray(length ?: 0).also { h().input.readFully(it) }

    fun close() { runCatching { handle?.socket?.close() }; handle = null }
}

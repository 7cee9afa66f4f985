package app.rtmp.state

import android.os.Handler
import android.os.Looper
import app.broadcast.control.StreamConnection
import java.io.IOException
import java.net.SocketTimeoutException
import java.net.URI
import kotlinx.coroutines.runBlocking
import media.MediaFrame
import message.DataMessage
import transport.RtmpSocket

// Stand-in (RTMP replacement) under the code's name for RootEncoder's RtmpClient: one
// publishing connection to rtmp://host[:port]/app/stream (rtmps over TLS). It connects (handshake
// C0-C2, connect, releaseStream, FCPublish, createStream, publish), sends @setDataFrame
// onMetaData and the audio/video sequence headers, then the queued FLV frames; stop sends
// FCUnpublish and deleteStream. Its events reach the app's ConnectionCallback kinds on the main
// thread: 4 connected, 0 connection lost, 6 malformed URL, 5 no response, else "Handshake failed".
class StreamSession internal constructor(@JvmField internal val connection: StreamConnection) {
    @JvmField var retryLimit = 0
    @JvmField var retriesLeft = 0
    @JvmField var reconnectEnabled = false
    @JvmField val sender = StreamSession2()
    /** Metadata and sequence headers, sent after publish (set by app.stream.StreamSession). */
    @Volatile var metadata: Map<String, Any?> = emptyMap()
    @Volatile var headers: () -> List<MediaFrame> = { emptyList() }
    @Volatile var isStreaming = false
        private set
    @Volatile private var running = false
    @Volatile private var url = ""
    @Volatile private var socket: RtmpSocket? = null
    private var commands: GattReadEvent? = null
    private var worker: Thread? = null
    private val main = Handler(Looper.getMainLooper())

    fun start(url: String) {
        this.url = url; running = true
        worker = Thread({ runBlocking { startSession(this@StreamSession) } }, "rtmp-" + connection.connectionId).apply { isDaemon = true; start() }
    }

    fun send(frame: MediaFrame) { if (isStreaming) sender.offer(frame) }

    /** RootEncoder's reTry(delay, reason): reconnects after a second if retries are left. */
    fun a(reason: String): Boolean {
        if (!reconnectEnabled || retriesLeft <= 0 || !running) return false
        retriesLeft--
        Thread { Thread.sleep(1000); if (running && !isStreaming) start(url) }.apply { isDaemon = true; start() }
        return true
    }

    fun stop() {
        running = false
        val c = commands
        // A stalled link can block the write: after a second the socket is closed regardless.
        if (isStreaming && c != null) Thread { runCatching { runBlocking { c.writeDeleteStream(null) } } }.apply { isDaemon = true; start() }.join(1000)
        isStreaming = false
        socket?.close()
        worker?.join(2000)
    }

    private fun event(kind: Int) { main.post { ConnectionCallback(this, kind).invoke() } }

    suspend fun openSocket(): GattReadEvent {
        val uri = runCatching { URI(url) }.getOrNull()
        val path = uri?.path?.trim('/')?.split('/') ?: emptyList()
        if (uri == null || uri.host == null || path.size < 2 || (uri.scheme != "rtmp" && uri.scheme != "rtmps")) throw MalformedEndpoint()
        val tls = uri.scheme == "rtmps"
        val port = if (uri.port > 0) uri.port else if (tls) 443 else 1935
        val s = RtmpSocket(uri.host, port, tls).also { socket = it }
        s.open(5000).socket.soTimeout = 5000
        val app = path.dropLast(1).joinToString("/")
        return GattReadEvent(s, app, "${uri.scheme}://${uri.host}:$port/$app").also { it.streamName(path.last()); commands = it }
    }

    class MalformedEndpoint : IOException("Endpoint malformed, should be: rtmp://ip:port/appname/streamname")

    suspend fun connect(): Boolean {
        try {
            val c = openSocket()
            val s = socket!!
            // Handshake: C0+C1, read S0+S1+S2, answer C2 (S1 echoed).
            s.send(byteArrayOf(3) + ByteArray(1536), true)
            val s0s1 = s.readHeader(1537)
            c.failIf(s0s1[0].toInt() != 3, "Handshake failed")
            s.readHeader(1536)
            s.send(s0s1.copyOfRange(1, 1537), true)
            c.writeConnect(null)
            await(c, "connect")
            c.writeReleaseStream(null); c.writeCommands(null); c.writeCreateStream(null)
            c.streamId = (await(c, "createStream").getOrNull(3) as? Double)?.toInt() ?: 1
            c.writePublish(null, null)
            while (true) {
                val status = Amf0.read(c.readNext(null).payload)
                if (status.firstOrNull() != "onStatus") continue
                val code = (status.getOrNull(3) as? Map<*, *>)?.get("code")?.toString() ?: ""
                c.failIf(code != "NetStream.Publish.Start", "Publish refused: $code")
                break
            }
            s.handle!!.socket.soTimeout = 0
            c.writeData(DataMessage(18, Amf0.write("@setDataFrame", "onMetaData", Amf0.EcmaArray(metadata))))
            headers().forEach { if (it.video) c.writeVideo(it, null) else c.writeAudio(it, null) }
            sender.handleFailure()
            isStreaming = true
            event(4)
            process(this, true)
            return true
        } catch (e: Exception) {
            val wasStreaming = isStreaming
            isStreaming = false
            socket?.close()
            if (running) event(when { wasStreaming -> 0; e is MalformedEndpoint -> 6; e is SocketTimeoutException -> 5; else -> -1 })
            return false
        }
    }

    private suspend fun await(c: GattReadEvent, name: String): List<Any?> {
        while (true) {
            val m = c.readNext(null)
            if (m.type != 20) continue
            val values = Amf0.read(m.payload)
            val id = (values.getOrNull(1) as? Double)?.toInt()
            if (id != null && c.sent[id] == name) {
                c.failIf(values[0] != "_result", "$name refused")
                return values
            }
        }
    }

    companion object {
        @JvmStatic suspend fun startSession(session: StreamSession) { session.connect() }

        /** Sends queued frames while streaming; a reader drains what the server sends. */
        @JvmStatic suspend fun process(session: StreamSession, readServer: Boolean) {
            val c = session.commands!!
            if (readServer) Thread({ runCatching { runBlocking { while (session.isStreaming) c.readNext(null) } } }, "rtmp-read").apply { isDaemon = true; start() }
            while (session.running && session.isStreaming) {
                val frame = session.sender.take() ?: continue
                if (frame.video) c.writeVideo(frame, null) else c.writeAudio(frame, null)
            }
        }
    }
}

/*
 * Splits RTMP messages into chunks under one lock and writes them to the socket given to the
 * constructor. It reads server messages back and answers set-chunk-size and ping requests itself.
 * Every CameraUiState socket argument of the write and read methods is ignored here, whereas
 * RootEncoder's CommandsManager writes to and reads from the RtmpSocket passed to each call.
 */
package app.rtmp.state

import camera.CameraUiState
import chunk.Chunk
import chunk.ChunkHeader
import java.io.ByteArrayOutputStream
import java.io.IOException
import kotlinx.coroutines.sync.withLock
import media.MediaFrame
import message.CommandMessage
import message.ConnectionManager
import message.ControlMessage
import message.DataMessage
import message.ServerMessage
import sync.segments.SegmentState
import transport.RtmpSocket

// Stand-in (RTMP replacement) under the decompiler's name for RootEncoder's
// CommandsManager: the RTMP commands (AMF0 connect / releaseStream / FCPublish / createStream /
// publish / deleteStream, @setDataFrame onMetaData), control messages, and FLV audio and video
// messages, written in chunks; readNext reads one server message. Only what the code names.
class GattReadEvent(private val socket: RtmpSocket, private val app: String, private val tcUrl: String) {
    private val lock = SegmentState()
    private var transaction = 0
    @JvmField var streamId = 0
    private var outChunkSize = 128
    private var inChunkSize = 128
    private val inHeaders = HashMap<Int, IntArray>() // csid -> [timestamp, length, type, streamId]
    private val inPartial = HashMap<Int, ByteArrayOutputStream>()
    /** Transaction id of each command sent, to match _result. */
    val sent = HashMap<Int, String>()

    suspend fun writeChunk(header: ChunkHeader?, chunk: Chunk?) {
        val h = header!!; val payload = chunk!!.payload
        val out = ByteArrayOutputStream(payload.size + 32)
        out.write(h.chunkStreamId and 0x3f)
        val ts = minOf(h.timestamp, 0xFFFFFF)
        out.write(ts ushr 16); out.write(ts ushr 8); out.write(ts)
        out.write(payload.size ushr 16); out.write(payload.size ushr 8); out.write(payload.size)
        out.write(h.type)
        out.write(h.streamId); out.write(h.streamId ushr 8); out.write(h.streamId ushr 16); out.write(h.streamId ushr 24)
        var offset = 0
        while (true) {
            val n = minOf(outChunkSize, payload.size - offset)
            out.write(payload, offset, n); offset += n
            if (offset >= payload.size) break
            out.write(0xC0 or (h.chunkStreamId and 0x3f))
        }
        socket.send(out.toByteArray(), true)
    }

    private suspend fun message(csid: Int, type: Int, msid: Int, ts: Int, payload: ByteArray) =
        lock.withLock { writeChunk(ChunkHeader(csid, ts, type, msid), Chunk(payload)) }

    suspend fun writeCommand(socket: CameraUiState?, command: CommandMessage?) = message(3, 20, 0, 0, command!!.payload)
    suspend fun writeStreamCommand(command: CommandMessage?) = message(8, 20, streamId, 0, command!!.payload)
    suspend fun writeNamedCommand(command: CommandMessage?) = writeCommand(null, command)

    private fun command(name: String, vararg args: Any?): CommandMessage {
        val id = ++transaction
        sent[id] = name
        return CommandMessage(20, Amf0.write(name, id, *args))
    }

    suspend fun writeConnect(socket: CameraUiState?) {
        writeControl(ControlMessage(1, int32(4096)))
        outChunkSize = 4096
        writeCommand(null, command("connect", mapOf("app" to app, "type" to "nonprivate", "flashVer" to "FMLE/3.0 (compatible; FMSc/1.0)", "tcUrl" to tcUrl)))
    }

    suspend fun writeReleaseStream(socket: CameraUiState?) = writeCommand(null, command("releaseStream", null, pendingName))
    suspend fun writeCommands(socket: CameraUiState?) = writeCommand(null, command("FCPublish", null, pendingName))
    suspend fun writeCreateStream(socket: CameraUiState?) = writeCommand(null, command("createStream", null))
    private var pendingName = ""
    fun streamName(name: String) { pendingName = name }
    suspend fun writePublish(socket: CameraUiState?, name: String?) = writeStreamCommand(command("publish", null, name ?: pendingName, "live"))
    suspend fun writeDeleteStream(socket: CameraUiState?) {
        writeCommand(null, command("FCUnpublish", null, pendingName))
        writeStreamCommand(command("deleteStream", null, streamId.toDouble()))
    }

    suspend fun writeControl(control: ControlMessage?) = message(2, control!!.type, 0, 0, control.payload)
    suspend fun writeConnectionState(state: ConnectionManager?) = message(2, state!!.type, 0, 0, state.payload)
    suspend fun writeServerMessage(reply: ServerMessage?) = message(2, reply!!.type, 0, 0, reply.payload)
    suspend fun writeData(data: DataMessage?) = message(5, 18, streamId, 0, data!!.payload)

    suspend fun writeVideo(frame: MediaFrame?, socket: CameraUiState?) = message(6, 9, streamId, (frame!!.ptsUs / 1000).toInt(), frame.data)
    suspend fun writeAudio(frame: MediaFrame?, socket: CameraUiState?) = message(4, 8, streamId, (frame!!.ptsUs / 1000).toInt(), frame.data)

    /** Reads one whole message from the server; protocol control (chunk size, ping) is handled here. */
    suspend fun readNext(socket: CameraUiState?): ServerMessage {
        while (true) {
            val b = this.socket.read()
            val fmt = b ushr 6
            var csid = b and 0x3f
            if (csid == 0) csid = 64 + this.socket.read()
            else if (csid == 1) csid = 64 + this.socket.read() + this.socket.read() * 256
            val prev = inHeaders.getOrPut(csid) { IntArray(4) }
            val hdr = if (fmt < 3) this.socket.readHeader(intArrayOf(11, 7, 3)[fmt]) else ByteArray(0)
            fun u(i: Int, n: Int) = (0 until n).fold(0) { acc, k -> (acc shl 8) or (hdr[i + k].toInt() and 0xff) }
            if (fmt <= 2) {
                var ts = u(0, 3)
                if (ts == 0xFFFFFF) ts = this.socket.readHeader(4).let { x -> x.fold(0) { a, v -> (a shl 8) or (v.toInt() and 0xff) } }
                prev[0] = if (fmt == 0) ts else prev[0] + ts
            }
            if (fmt <= 1) { prev[1] = u(3, 3); prev[2] = hdr[6].toInt() and 0xff }
            if (fmt == 0) prev[3] = (hdr[7].toInt() and 0xff) or ((hdr[8].toInt() and 0xff) shl 8)
            val partial = inPartial.getOrPut(csid) { ByteArrayOutputStream() }
            val n = minOf(inChunkSize, prev[1] - partial.size())
            partial.write(this.socket.readHeader(n))
            if (partial.size() < prev[1]) continue
            val payload = partial.toByteArray(); partial.reset()
            when (prev[2]) {
                1 -> inChunkSize = int32(payload)
                4 -> if (payload.size >= 6 && payload[1].toInt() == 6) writeControl(ControlMessage(4, byteArrayOf(0, 7) + payload.copyOfRange(2, 6)))
                else -> return ServerMessage(prev[2], payload)
            }
        }
    }

    private fun int32(v: Int) = byteArrayOf((v ushr 24).toByte(), (v ushr 16).toByte(), (v ushr 8).toByte(), v.toByte())
    private fun int32(b: ByteArray) = b.take(4).fold(0) { a, v -> (a shl 8) or (v.toInt() and 0xff) } and 0x7fffffff

    fun failIf(condition: Boolean, reason: String) { if (condition) throw IOException(reason) }
}

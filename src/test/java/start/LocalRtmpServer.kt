package start

import java.io.File
import java.net.ServerSocket
import java.net.Socket
import java.nio.file.Files
import org.json.JSONObject

/** Test and start harness: Debian's nginx with the RTMP module on 127.0.0.1 and [port] (a free one), recording each stream to FLV with rtmpdump; ffprobe reads the recordings. */
class LocalRtmpServer(val port: Int = freePort()) : AutoCloseable {
    val dir: File = Files.createTempDirectory("rtmp").toFile()
    private val process: Process

    init {
        val conf = javaClass.getResource("/rtmp/nginx.conf")!!.readText().replace("PORT", "$port").replace("DIR", dir.absolutePath)
        File(dir, "nginx.conf").writeText(conf)
        process = ProcessBuilder("nginx", "-p", dir.absolutePath, "-e", File(dir, "error.log").absolutePath, "-c", File(dir, "nginx.conf").absolutePath)
            .redirectErrorStream(true).redirectOutput(File(dir, "nginx.out")).start()
        val deadline = System.currentTimeMillis() + 5000
        while (runCatching { Socket("127.0.0.1", port).close() }.isFailure) {
            check(process.isAlive && System.currentTimeMillis() < deadline) { "nginx did not start: " + File(dir, "nginx.out").readText() }
            Thread.sleep(50)
        }
    }

    val url get() = "rtmp://127.0.0.1:$port/live"

    /** A stream's recording, there once the stream has ended. */
    fun recording(stream: String) = File(dir, "$stream.flv")

    /** ffprobe's view of a recording: format tags (the stream's metadata) and packets per stream type. */
    fun probe(stream: String) = probe(recording(stream))

    fun probe(recording: File): JSONObject {
        val p = ProcessBuilder("ffprobe", "-v", "error", "-count_packets", "-show_format", "-show_streams", "-of", "json", recording.absolutePath).start()
        val out = p.inputStream.bufferedReader().readText()
        p.waitFor()
        return JSONObject(out)
    }

    override fun close() {
        process.destroy()
        process.waitFor()
    }

    companion object {
        fun freePort() = ServerSocket(0, 1, java.net.InetAddress.getByName("127.0.0.1")).use { it.localPort }
    }
}

package app.broadcast.control

import android.content.Context
import app.camera.EncoderGate
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit

// Written for the broadcast (issue 6), missing from the first commit: the glasses as the
// broadcast's video source. It starts from the frames already in BroadcastService.bufferPool and
// then hands on each HEVC access unit the glasses stream delivers (queueFrame).
class GlassesSource(snapshot: List<ByteArray>, val width: Int, val height: Int) : EncoderGate {
    private val frames = LinkedBlockingQueue<Pair<Long, ByteArray>>(snapshot.map { 0L to it })
    @Volatile private var running = false
    override val encoded: Boolean get() = true

    fun queueFrame(ptsUs: Long, bytes: ByteArray) { frames.offer(ptsUs to bytes) }

    override fun start(context: Context, width: Int, height: Int, fps: Int, sink: (ByteArray, Long) -> Unit): Boolean {
        running = true
        Thread({
            while (running) frames.poll(100, TimeUnit.MILLISECONDS)?.let { (pts, bytes) -> sink(bytes, pts) }
        }, "glasses-frames").apply { isDaemon = true; start() }
        return true
    }

    override fun stop() { running = false }
}

package app.stats

import kotlinx.coroutines.CoroutineScope
import java.util.concurrent.atomic.AtomicLong

/**
 * A sender whose bitrate and stats launchStats reports once a second while it runs: the members
 * the loop reads (written from StatsLaunchCoroutine; no file starts one yet).
 */
interface StatsReporter {
    val scope: CoroutineScope
    val running: Boolean
    val pendingBytes: AtomicLong
    val totalBytes: AtomicLong
    val sender: Sender
    val reportSink: ReportSink
    val frameBuffer: FrameBuffer
    val tag: String
    fun currentFps(): Int
    suspend fun run()

    /** The sender's bitrate estimator: the bits sent in the last second, and its window. */
    interface Sender {
        val window: Long
        fun send(bits: Long)
    }

    /** Where the stats go: queued bytes, bytes this second, total bytes, the window and the fps. */
    interface ReportSink {
        fun report(queuedBytes: Long, bytes: Long, totalBytes: Long, window: Long, fps: Int)
    }

    /** The frames waiting to be sent, each with its size. */
    interface FrameBuffer {
        val queue: Iterable<Frame>
    }

    interface Frame {
        val info: android.media.MediaCodec.BufferInfo
    }
}

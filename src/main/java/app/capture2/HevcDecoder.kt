/*
 * Decodes an HEVC byte stream onto a Surface with an asynchronous MediaCodec. Its callbacks and
 * every frame task run on one dedicated handler thread, so the queues need no locking. Callers
 * push frames through queueFrame, which posts a versioned task. That task starts a decoder if none
 * is running, discards frames until one holds a key-frame or parameter-set NAL unit, and then
 * appends to frameQueue. feedInputBuffers pairs queued frames with the input slots the codec
 * announces, and releaseCodec tears everything down so the next frame restarts both the codec and
 * the key-frame wait. surface must be set before frames arrive, or start fails and frames are
 * dropped.
 */
package app.capture2

import android.media.MediaCodec
import android.media.MediaCodecInfo
import android.media.MediaCodecList
import android.media.MediaFormat
import android.os.Handler
import android.os.HandlerThread
import android.os.Process
import android.os.SystemClock
import android.view.Surface
import app.pool.BufferPool
import java.util.ArrayDeque
import java.util.concurrent.atomic.AtomicInteger
import java.util.concurrent.atomic.AtomicLong

class HevcDecoder {
    val decodeThread = HandlerThread("SampleCastHevc", Process.THREAD_PRIORITY_VIDEO)
    @JvmField val handler: Handler
    var surface: Surface? = null
    var width = 0
    var height = 0
    var codec: MediaCodec? = null
    /**
     * Frames waiting for a free codec input slot, consumed in FIFO order.
     */
    val frameQueue = ArrayDeque<EncodedFrame>()
    val freeInputIndices = ArrayDeque<Int>()
    val bufferPool = BufferPool(6)
    /**
     * Set again on every codec release, so decoding resumes at a key frame rather than at a
     * dependent frame.
     */
    var awaitingKeyFrame = true
    @Volatile var stopped = false
    var startTimeMs: Long = 0
    var lastOutputMs: Long = 0
    var sampleCount: Long = 0

    /**
     * Number of posted FrameFeedTasks not yet run: raised in queueFrame and lowered in each task's
     * finally block.
     */
    val pendingCount = AtomicInteger(0)
    /**
     * Version stamp: bumping it turns every already-posted task into a no-op.
     */
    val sequence = AtomicLong(0)
    val seenCodecs = mutableSetOf<String>()

    init {
        decodeThread.start()
        handler = Handler(decodeThread.looper)
    }

    fun start(): Boolean {
        val surface = surface ?: return false
        // Decoders known to misbehave with this stream
        val blockedDecoders = setOf("OMX.Exynos.hevc.dec", "c2.mtk.hevc.decoder")
        // Candidate HEVC decoders minus the blocked list. sortedBy on a Boolean puts names absent
        // from seenCodecs first and keeps list order within each group.
        val codecInfos = MediaCodecList(MediaCodecList.ALL_CODECS).codecInfos
            .filter { info ->
                !info.isEncoder && info.name !in blockedDecoders && info.supportedTypes.any { it.equals(MediaFormat.MIMETYPE_VIDEO_HEVC, ignoreCase = true) }
            }
            .sortedBy { it.name in seenCodecs }

        for (info in codecInfos) {
            var local: MediaCodec? = null
            try {
                local = MediaCodec.createByCodecName(info.name)
                val format = MediaFormat.createVideoFormat(MediaFormat.MIMETYPE_VIDEO_HEVC, width, height).apply {
                    setInteger(MediaFormat.KEY_FRAME_RATE, 24)
                    val caps = info.getCapabilitiesForType(MediaFormat.MIMETYPE_VIDEO_HEVC)
                    if (caps.isFeatureSupported(MediaCodecInfo.CodecCapabilities.FEATURE_LowLatency)) {
                        setInteger(MediaFormat.KEY_LOW_LATENCY, 1)
                    }
                }
                // Callbacks are delivered on handler. Each one compares codecRef with codec, so
                // events from a released instance are ignored.
                local.setCallback(object : MediaCodec.Callback() {
                    override fun onInputBufferAvailable(codecRef: MediaCodec, index: Int) {
                        if (codec !== codecRef) return
                        freeInputIndices.addLast(index)
                        feedInputBuffers()
                    }
                    override fun onOutputBufferAvailable(codecRef: MediaCodec, index: Int, info: MediaCodec.BufferInfo) {
                        if (codec !== codecRef) return
                        lastOutputMs = SystemClock.elapsedRealtime()
                        codecRef?.releaseOutputBuffer(index, true)
                    }
                    override fun onError(codecRef: MediaCodec, e: MediaCodec.CodecException) {
                        if (codec === codecRef) releaseCodec()
                    }
                    override fun onOutputFormatChanged(codecRef: MediaCodec, format: MediaFormat) {
                    }
                }, handler)
                local.configure(format, surface, null, 0)
                // codec is assigned before start() so that the identity checks in the callbacks
                // accept this instance's first events.
                codec = local
                startTimeMs = SystemClock.elapsedRealtime()
                lastOutputMs = 0
                local.start()
                return true
            } catch (e: Exception) {
                runCatching { local?.release() }
                codec = null
            }
        }
        return false
    }

    fun queueFrame(externalTimeUs: Long, data: ByteArray) {
        if (stopped || data.isEmpty()) return
        // Too many frames pending: drop this one and invalidate the queued tasks
        if (pendingCount.incrementAndGet() > 12) {
            pendingCount.decrementAndGet()
            sequence.incrementAndGet()
            return
        }
        val myVer = sequence.get()
        handler.post(FrameFeedTask(myVer, data, externalTimeUs))
    }

    fun feedInputBuffers() {
        val currentCodec = codec ?: return
        while (freeInputIndices.isNotEmpty() && frameQueue.isNotEmpty()) {
            val inputIndex = freeInputIndices.removeFirst()
            val frame = frameQueue.removeFirst()

            try {
                val inputBuffer = currentCodec.getInputBuffer(inputIndex) ?: throw IllegalStateException("No codec input")
                inputBuffer.clear()
                val bytes = frame.bytes
                // An oversized frame cannot be split, so the whole codec is released and is
                // restarted on a later key frame.
                if (bytes.size > inputBuffer.remaining()) {
                    releaseCodec()
                    return
                }
                inputBuffer.put(bytes)
                val flags = if (frame.config) MediaCodec.BUFFER_FLAG_CODEC_CONFIG else 0
                currentCodec.queueInputBuffer(inputIndex, 0, bytes.size, frame.timeUs, flags)
            } catch (e: Exception) {
                releaseCodec()
                return
            }
        }
    }

    /**
     * Clearing codec first makes late callbacks from the old instance fail the identity check.
     * Errors from stop and release are swallowed.
     */
    fun releaseCodec() {
        val c = codec
        codec = null
        freeInputIndices.clear()
        frameQueue.clear()
        awaitingKeyFrame = true
        runCatching { c?.stop() }
        runCatching { c?.release() }
    }

    /**
     * Scans for 00 00 01 start codes and reads the HEVC NAL type from bits 1 to 6 of the next
     * byte. Types 16 to 23 are random-access pictures and 32 is a VPS. Example: header byte 0x26
     * gives (0x26 shr 1) and 0x3F = 19, which counts.
     */
    private fun containsKeyFrame(data: ByteArray): Boolean {
        var i = 0
        while (i + 3 < data.size) {
            if (data[i].toInt() == 0 && data[i + 1].toInt() == 0 && data[i + 2].toInt() == 1) {
                val type = (data[i + 3].toInt() shr 1) and 0x3F
                if (type in 16..23 || type == 32) return true
                i += 3
            } else {
                i++
            }
        }
        return false
    }

    private inner class FrameFeedTask(
        private val expectedVersion: Long,
        private val bytes: ByteArray,
        private val externalTimeUs: Long,
    ) : Runnable {

        override fun run() {
            try {
                handleFrame()
            } finally {
                // Decrementing in finally means skipped or failing frames still free their place
                // under the 12-task limit.
                pendingCount.decrementAndGet()
            }
        }

        private fun handleFrame() {
            // Frames posted before a drop are stale
            if (expectedVersion != sequence.get()) return
            // A failed start drops this frame, and the next frame tries again.
            if (codec == null && !start()) return
            if (awaitingKeyFrame) {
                if (!containsKeyFrame(bytes)) return
                awaitingKeyFrame = false
            }
            frameQueue.addLast(EncodedFrame(bytes, externalTimeUs, false))
            feedInputBuffers()
        }
    }
}

/*
 * Feeds one compressed HEVC buffer into the state held by an HevcDecoder. A run skips stale
 * sequences, releases a codec idle for over 8 s, and reads the buffer's NAL unit types. Frames are
 * queued only once a key frame arrives, behind a config frame, and then the decoder feeds its
 * input.
 */
package app.capture2

import android.os.SystemClock

class FrameFeedTask(
    val decoder: HevcDecoder,
    val sequence: Long,
    val bytes: ByteArray,
    val timeUs: Long,
) : Runnable {
    override fun run() {
        try {
            if (decoder.stopped || sequence != decoder.sequence.get()) return
            val codec = decoder.codec
            if (codec != null) {
                // Idle time runs from the later of last output and start; for example, a start at
                // 1000 ms and output at 5000 ms lead to a release after 13000 ms.
                val startTime = maxOf(decoder.lastOutputMs, decoder.startTimeMs)
                if (SystemClock.elapsedRealtime() - startTime > 8000L) {
                    decoder.codec?.name?.let { decoder.seenCodecs.add(it) }
                    decoder.releaseCodec()
                }
            }
            if (decoder.sampleCount != sequence) {
                decoder.sampleCount = sequence
                decoder.frameQueue.clear()
                decoder.awaitingKeyFrame = true
            }
            decoder.bufferPool.append(bytes)
            // Collect the HEVC NAL unit type after each 00 00 01 start code
            val indices = ArrayList<Int>()
            var i = 0
            while (i + 3 < bytes.size) {
                if (bytes[i] == 0.toByte() && bytes[i + 1] == 0.toByte() && bytes[i + 2] == 1.toByte()) {
                    // Bits 1-6 of the NAL header's first byte give the type; for example, 0x26
                    // gives 19, an IDR slice.
                    indices.add((bytes[i + 3].toInt() and 0x7e) shr 1)
                    i += 3
                } else {
                    i++
                }
            }
            val hasKeyFrame = indices.any { it in 16..21 }
            if (indices.isEmpty()) return
            if (indices.none { it in 0..31 }) return
            // A backlog of 8 queued frames is dropped, and decoding restarts at the next key
            // frame.
            if (decoder.frameQueue.size >= 8) {
                decoder.frameQueue.clear()
                decoder.awaitingKeyFrame = true
            }
            if (decoder.awaitingKeyFrame) {
                if (!hasKeyFrame || decoder.bufferPool.latest() == null || decoder.codec == null && !decoder.start()) return
                decoder.frameQueue.add(EncodedFrame(decoder.bufferPool.latest()!!, timeUs, config = true))
                decoder.awaitingKeyFrame = false
            }
            decoder.frameQueue.add(EncodedFrame(bytes, timeUs, config = false))
            decoder.feedInputBuffers()
        } finally {
            // Runs on every exit, early returns included, so each task decrements exactly once.
            decoder.pendingCount.decrementAndGet()
        }
    }
}

package app.capture2

import android.util.Log

/**
 * Feeds the glasses mic's PCM (44.1 kHz mono 16-bit) to the recording's AAC encoder. This is
 * app.capture.ActionDispatcher's kind 3, the one kind of that R8 lambda group the recording uses
 * (its other kinds are Compose internals that stay out of the build).
 */
class PcmFeed(private val manager: ScoManager) : (ByteArray, Int, Int) -> Any? {
    override fun invoke(bytes: ByteArray, start: Int, count: Int): Any? {
        var offset = start
        var length = count
        val muxer = manager.frameBuffer
        synchronized(muxer.stateLock) {
            val encoder = synchronized(muxer.outputLock) { muxer.audioEncoder } ?: return null
            while (length > 0) {
                val inputIndex = encoder.dequeueInputBuffer(5000L)
                if (inputIndex < 0) {
                    Log.w("VideoCaptureHandler", "No audio encoder input buffer available, dropping $length bytes")
                    // Dropped bytes still advance the audio clock (88200 bytes a second).
                    synchronized(muxer.outputLock) { muxer.audioTimeUs += length * 1_000_000L / 88200 }
                    break
                }
                val inputBuffer = encoder.getInputBuffer(inputIndex) ?: break
                inputBuffer.clear()
                val copyLen = minOf(length, inputBuffer.remaining())
                inputBuffer.put(bytes, offset, copyLen)
                val pts = synchronized(muxer.outputLock) {
                    muxer.audioTimeUs.also { muxer.audioTimeUs += copyLen * 1_000_000L / 88200 }
                }
                encoder.queueInputBuffer(inputIndex, 0, copyLen, pts, 0)
                offset += copyLen
                length -= copyLen
            }
            synchronized(muxer.outputLock) { muxer.drainEncoder(false) }
        }
        return null
    }
}

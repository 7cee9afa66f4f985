/*
 * Writes an HEVC video track and an optional AAC audio track into a MediaMuxer, buffering samples
 * until the muxer can start. The muxer starts only once codecConfig, configured and positive
 * dimensions are set. When audio is enabled it also waits until the encoder has reported its
 * output format, since every track must be added before start. drainEncoder pulls audio from
 * audioEncoder, and stopAudioEncoder drops audio so a video-only file can start. stopRecording
 * flushes the encoder, closes the muxer and reports success. outputLock guards the shared fields,
 * and the stop paths take stateLock outside it.
 */
package app.capture2

import android.media.MediaCodec
import android.media.MediaFormat
import android.media.MediaMuxer
import android.util.Log
import java.nio.ByteBuffer

class RecordingMuxer {
    val stateLock = Any()
    val outputLock = Any()

    var muxer: MediaMuxer? = null
    var videoTrack = -1
    var audioTrack = -1
    var audioEncoder: MediaCodec? = null
    var outputFormat: MediaFormat? = null
    var audioEnabled = false
    var started = false
    var videoWidth = 0
    var videoHeight = 0
    var codecConfig: ByteArray? = null
    var configured = false
    var sampleCount = 0
    var lastTimestampUs = -1L
    var videoStartUs = 0L
    var audioTimeUs = 0L
    /**
     * Set on the first failed write. Later writes are dropped and stopRecording returns false.
     */
    var aborted = false

    /**
     * Samples produced before the muxer starts, replayed in arrival order once it does.
     */
    val pendingSamples = mutableListOf<FrameSample>()

    fun startMuxerIfReady() {
        synchronized(outputLock) {
            if (started) return
            val currentMuxer = muxer ?: return
            val config = codecConfig ?: return
            if (!configured || videoWidth <= 0 || videoHeight <= 0) return

            // Track indices persist. A call that adds the video track and then returns early for a
            // missing audio format does not add it a second time on the next call.
            if (videoTrack < 0) {
                val format = MediaFormat.createVideoFormat(MediaFormat.MIMETYPE_VIDEO_HEVC, videoWidth, videoHeight)
                format.setByteBuffer("csd-0", ByteBuffer.wrap(config))
                videoTrack = currentMuxer.addTrack(format)
            }

            if (audioEnabled) {
                // Without the encoder's output format the muxer cannot start yet. The next
                // INFO_OUTPUT_FORMAT_CHANGED tries again.
                val audioFormat = outputFormat ?: return
                if (audioTrack < 0) {
                    audioTrack = currentMuxer.addTrack(audioFormat)
                }
            }

            currentMuxer.start()
            started = true

            pendingSamples.forEach { sample -> writeSample(if (sample.isVideo) videoTrack else audioTrack, sample.bytes, sample.info) }
            pendingSamples.clear()
            Log.d("VideoCaptureHandler", "Muxer started: video=${videoWidth}x$videoHeight, audio=${audioEnabled}")
        }
    }

    fun writeSample(track: Int, data: ByteArray, info: MediaCodec.BufferInfo) {
        // A negative track means the track was never added, so the sample is skipped without any
        // error.
        if (aborted || track < 0) return
        try {
            muxer?.writeSampleData(track, ByteBuffer.wrap(data), info)
        } catch (e: IllegalStateException) {
            aborted = true
            Log.e("VideoCaptureHandler", "Muxer write failed; aborting recording", e)
        }
    }

    fun drainEncoder(endOfStream: Boolean) {
        synchronized(outputLock) {
            val encoder = audioEncoder ?: return
            val bufferInfo = MediaCodec.BufferInfo()

            while (true) {
                // While finishing, each dequeue waits up to 10 ms so trailing output is collected.
                // Otherwise it polls without waiting.
                val outputIndex = encoder.dequeueOutputBuffer(
                    bufferInfo,
                    if (endOfStream) 10_000L else 0L
                )
                when {
                    outputIndex == MediaCodec.INFO_OUTPUT_FORMAT_CHANGED -> {
                        outputFormat = encoder.outputFormat
                        startMuxerIfReady()
                    }

                    outputIndex >= 0 -> {
                        val buffer = encoder.getOutputBuffer(outputIndex)
                        if (buffer != null && bufferInfo.size > 0) {
                            // The copy uses offset 0 because data holds only the payload, which
                            // was read starting at the original offset.
                            val copy = MediaCodec.BufferInfo()
                            copy.set(0, bufferInfo.size, bufferInfo.presentationTimeUs, bufferInfo.flags)
                            val data = ByteArray(bufferInfo.size)
                            buffer.position(bufferInfo.offset)
                            buffer.get(data)

                            val track = audioTrack
                            if (started && track >= 0) {
                                writeSample(track, data, copy)
                            } else {
                                pendingSamples.add(FrameSample(data, copy, false))
                            }
                        }
                        encoder.releaseOutputBuffer(outputIndex, false)
                        if (bufferInfo.flags and MediaCodec.BUFFER_FLAG_END_OF_STREAM != 0) {
                            break
                        }
                    }

                    else -> break
                }
            }
        }
    }

    /**
     * releaseIfUnstarted and stopRecording call this under outputLock. startMuxerIfReady can take
     * that lock again because JVM monitors are reentrant. Dropping audio lets startMuxerIfReady go
     * ahead with video only.
     */
    fun stopAudioEncoder() {
        audioEnabled = false
        val encoder = audioEncoder
        try {
            encoder?.stop()
            encoder?.release()
        } catch (e: Exception) {
            Log.e("VideoCaptureHandler", "Error releasing unused audio encoder: ${e.message}", e)
        }
        audioEncoder = null
        outputFormat = null
        // Buffered audio would point at a track that will now never be added.
        pendingSamples.removeAll { sample -> !sample.isVideo }
        startMuxerIfReady()
    }

    fun releaseIfUnstarted() {
        synchronized(stateLock) {
            synchronized(outputLock) {
                if (started) return
                stopAudioEncoder()
            }
        }
    }

    fun stopRecording(): Boolean {
        synchronized(stateLock) {
            synchronized(outputLock) {
                // When video is ready but the muxer has not started, dropping audio lets it start
                // video-only, so the buffered video is written.
                if (!started && codecConfig != null && configured) stopAudioEncoder()

                val encoderToRelease = audioEncoder
                if (encoderToRelease != null) {
                    // An empty input buffer flagged end-of-stream makes the encoder emit its
                    // remaining output and then an EOS buffer, which ends drainEncoder's loop.
                    val inputIndex = encoderToRelease.dequeueInputBuffer(10_000L)
                    if (inputIndex >= 0) {
                        encoderToRelease.queueInputBuffer(inputIndex, 0, 0, 0L, MediaCodec.BUFFER_FLAG_END_OF_STREAM)
                    }
                    drainEncoder(endOfStream = true)
                    try {
                        encoderToRelease.stop()
                        encoderToRelease.release()
                    } catch (e: Exception) {
                        Log.e("VideoCaptureHandler", "Error cleaning up audio encoder: ${e.message}", e)
                    }
                }
                audioEncoder = null

                // The file counts as good only if no write failed and a video track was added.
                val ok = !aborted && videoTrack >= 0

                // MediaMuxer.stop throws on a muxer that never started, so it is skipped in that
                // case. release runs either way.
                if (started) {
                    try {
                        muxer?.stop()
                    } catch (e: Exception) {
                        Log.e("VideoCaptureHandler", "Error stopping muxer: ${e.message}", e)
                    }
                }
                try {
                    muxer?.release()
                } catch (e: Exception) {
                    Log.e("VideoCaptureHandler", "Error releasing muxer: ${e.message}", e)
                }
                muxer = null
                started = false
                pendingSamples.clear()
                return ok
            }
        }
    }
}

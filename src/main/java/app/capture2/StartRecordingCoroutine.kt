/*
 * Prepares a new MP4 recording into a cache file while SCO is active. It resets the shared
 * frameBuffer muxer state and opens a fresh MediaMuxer. Audio is enabled only if the SCO
 * controller reported ready under mutex, and then an AAC encoder is created and started. When
 * scoActive is false it returns false without touching the muxer.
 */
package app.capture2

import android.media.MediaCodec
import android.media.MediaCodecInfo
import android.media.MediaFormat
import android.media.MediaMuxer
import android.os.SystemClock
import app.broadcast.control2.NalUnits
import kotlinx.coroutines.sync.withLock
import java.io.File

suspend fun ScoManager.startRecordingCoroutine(codecConfig : ByteArray?) : Boolean{
    var shouldStart : Boolean

    mutex.withLock {
        // Readiness is read under mutex, and the result becomes started, which also decides
        // whether audio is captured.
        shouldStart = ready && scoController?.isReady() == true
    }

    started = shouldStart

    if(!scoActive.value) {
        // A controller that was ready is stopped, since no recording follows.
        if(started) {
            scoController?.stop()
        }
        started = false

        return false

    } else  {

        val cacheDir = File(context.cacheDir, "recordings").apply { mkdirs() }
        // elapsedRealtime in the name separates files created at different times.
        val tempFile = File(cacheDir, "temp_recording_${SystemClock.elapsedRealtime()}.mp4")
        cacheFile = tempFile

        val resetMuxer = frameBuffer
        synchronized(resetMuxer.outputLock) {
            resetMuxer.pendingSamples.clear()
            resetMuxer.aborted = false
            resetMuxer.codecConfig = null
            resetMuxer.videoStartUs = 0L
            resetMuxer.configured = false
            resetMuxer.sampleCount = 0
            resetMuxer.lastTimestampUs = -1L
            resetMuxer.videoWidth = 0
            resetMuxer.videoHeight = 0
            resetMuxer.audioTimeUs = 0L
            resetMuxer.outputFormat = null
        }

        val recordingMuxer = frameBuffer
        val outputPath = tempFile.canonicalPath
        val withAudio = started

        synchronized(recordingMuxer.outputLock) {
            recordingMuxer.audioEnabled = withAudio
            recordingMuxer.videoTrack = -1
            recordingMuxer.audioTrack = -1
            recordingMuxer.started = false
            recordingMuxer.aborted = false
            recordingMuxer.codecConfig = null
            recordingMuxer.videoStartUs = 0L
            recordingMuxer.configured = false
            recordingMuxer.sampleCount = 0
            recordingMuxer.lastTimestampUs = -1L
            recordingMuxer.videoWidth = 0
            recordingMuxer.videoHeight = 0
            recordingMuxer.audioTimeUs = 0L
            recordingMuxer.outputFormat = null
            recordingMuxer.pendingSamples.clear()
            // Constructing the MediaMuxer creates the output file. The muxer is not started until
            // the video config and dimensions arrive.
            recordingMuxer.muxer = MediaMuxer(outputPath, MediaMuxer.OutputFormat.MUXER_OUTPUT_MPEG_4)
            if (withAudio) {
                // Mono AAC-LC at 44100 Hz and 128 kbps. Its output format reaches the muxer
                // through drainEncoder.
                val format = MediaFormat.createAudioFormat(MediaFormat.MIMETYPE_AUDIO_AAC, 44100, 1)
                format.setInteger(MediaFormat.KEY_BIT_RATE, 128000)
                format.setInteger(MediaFormat.KEY_AAC_PROFILE, MediaCodecInfo.CodecProfileLevel.AACObjectLC)
                val encoder = MediaCodec.createEncoderByType(MediaFormat.MIMETYPE_AUDIO_AAC)
                encoder.configure(format, null, null, MediaCodec.CONFIGURE_FLAG_ENCODE)
                encoder.start()
                recordingMuxer.audioEncoder = encoder
            }
        }

        // Only the extracted parameter sets are kept. If extraction returns null, codecConfig
        // stays null and the muxer cannot start until it is set. configured is still false here,
        // so this step never starts the muxer by itself.
        if (codecConfig != null) {
            val configMuxer = frameBuffer
            synchronized(configMuxer.outputLock) {
                if (configMuxer.codecConfig == null) {
                    val extracted = NalUnits.extractParameterSets(codecConfig)
                    if (extracted != null) {
                        configMuxer.codecConfig = extracted
                    }
                }
            }
        }

        return true
    }
}

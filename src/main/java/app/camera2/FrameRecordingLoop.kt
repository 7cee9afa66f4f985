/*
 * Drains the view model's frame channel and, while the stream controller reports recording active,
 * muxes each encoded video frame into the shared frame buffer. Under the buffer's output lock it
 * gathers the codec parameter sets and frame size, then waits for an IRAP frame or the 60th
 * candidate before fixing the start time. It then writes samples with spaced, rising timestamps,
 * queueing them until the muxer has started. The first written frame triggers the audio start,
 * guarded by scoRequested: it opens an AudioRecord on the glasses input device and starts the
 * capture thread and audio watchdog, or falls back to video only. It then restarts the
 * elapsed-time ticker.
 */
package app.camera2

import android.media.AudioFormat
import android.media.AudioRecord
import android.media.MediaCodec
import android.media.MediaRecorder
import android.util.Log
import app.broadcast.control2.NalUnits
import app.capture2.AudioFlowWatchdog
import app.capture2.ElapsedTicker
import app.capture2.FrameSample
import app.runner.TaskRunnable
import kotlinx.coroutines.launch
import androidx.core.content.ContextCompat

class FrameRecordingLoop(private val owner: CameraViewModel) {

  suspend operator fun invoke() {
    // Suspends while the channel is empty and ends only when the channel is closed.
    for (frame in owner.eventChannel) {
      val data = frame.data
      val timestampUs = frame.timestampUs
      val width = frame.width
      val height = frame.height
      val sco = owner.streamController
          if (sco.scoActive.value) {
            var writeStarted = false
            val frameBuffer = sco.frameBuffer
            // All muxer state on frameBuffer is read and written under outputLock. Each early
            // return below drops only the current frame.
            synchronized(frameBuffer.outputLock) {
              if (frameBuffer.muxer == null || frameBuffer.aborted || data.isEmpty()) {
                return@synchronized
              }
              // Parameter sets come from the first frame that carries them and are then kept.
              if (frameBuffer.codecConfig == null) {
                NalUnits.extractParameterSets(data)?.let { frameBuffer.codecConfig = it }
              }
              // Only the first positive width is adopted, so later frames cannot change the stored
              // size.
              if (frameBuffer.videoWidth <= 0 && width > 0) {
                frameBuffer.videoWidth = width
                frameBuffer.videoHeight = height
              }
              // Until configured, frames are dropped unless both codec config and size are known.
              // sampleCount counts only the frames that get past that check.
              if (!frameBuffer.configured) {
                if (frameBuffer.codecConfig == null || frameBuffer.videoWidth <= 0) {
                  return@synchronized
                }
                frameBuffer.sampleCount++
                val hasIrap = NalUnits.containsIrapNal(data)
                // Writing begins at the first IRAP frame, or at the 60th counted frame even
                // without one. For example, counted frames 1 to 59 without an IRAP are dropped,
                // and frame 60 starts the file.
                if (!hasIrap && frameBuffer.sampleCount < 60) {
                  return@synchronized
                }
                // The first written frame therefore gets pts 0 and is flagged as a key frame
                // through writeStarted.
                frameBuffer.videoStartUs = timestampUs
                frameBuffer.configured = true
                frameBuffer.startMuxerIfReady()
                writeStarted = true
              }
              // Keep timestamps at least one frame (~30 fps) apart
              var ptsUs = timestampUs - frameBuffer.videoStartUs
              // A negative lastTimestampUs skips this check, so that frame keeps its own pts.
              // Example: with lastTimestampUs at 100000, a frame at pts 120000 is moved to 133333.
              if (frameBuffer.lastTimestampUs >= 0 && ptsUs <
                  frameBuffer.lastTimestampUs + 33333L) {
                ptsUs = frameBuffer.lastTimestampUs + 33333L
              }
              frameBuffer.lastTimestampUs = ptsUs
              val isKeyFrame =
                  writeStarted || NalUnits.containsIrapNal(data)
              val flags =
                  if (isKeyFrame) MediaCodec.BUFFER_FLAG_KEY_FRAME else 0
              val info =
                  MediaCodec.BufferInfo().apply {
                    set(0, data.size, ptsUs, flags)
                  }
              if (frameBuffer.started) {
                frameBuffer.writeSample(frameBuffer.videoTrack, data, info)
              } else {
                // The bytes are copied, so the queued sample holds its own array.
                frameBuffer.pendingSamples.add(FrameSample(data.copyOf(), info, true))
              }
            }
            // scoRequested is set before any audio work, so later frames skip this block.
            if (writeStarted && !sco.scoRequested.value) {
              sco.scoRequested.value = true
              if (sco.started) {
                val audioCapture = sco.scoController
                var audioReady = false
                if (audioCapture != null) {
                  audioReady = true
                  // An audioCapture that is already recording counts as ready and is not reopened.
                  if (!audioCapture.isRecording.value) {
                    var opened = audioCapture.audioRecord != null
                    if (!opened) {
                      // 0 is PackageManager.PERMISSION_GRANTED, so any other result means the
                      // permission is missing.
                      if (ContextCompat.checkSelfPermission(audioCapture.context, "android.permission.RECORD_AUDIO") != 0) {
                        Log.w("AudioInputHandler", "Audio recording permission not granted")
                      } else {
                        val device = audioCapture.glassesInputDevice
                        // Without a glasses device nothing is opened, so opened stays false.
                        if (device == null) {
                          Log.w(
                              "AudioInputHandler",
                              "No glasses input device; refusing to open the phone mic")
                        } else {
                          // Uses 44.1 kHz mono 16-bit PCM, with a buffer twice the platform
                          // minimum.
                          val minBufferSize =
                              AudioRecord.getMinBufferSize(
                                  44100, AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT)
                          if (minBufferSize != AudioRecord.ERROR_BAD_VALUE &&
                              minBufferSize != AudioRecord.ERROR) {
                            var record: AudioRecord? = null
                            try {
                              record =
                                  AudioRecord(
                                      MediaRecorder.AudioSource.VOICE_RECOGNITION,
                                      44100,
                                      AudioFormat.CHANNEL_IN_MONO,
                                      AudioFormat.ENCODING_PCM_16BIT,
                                      minBufferSize * 2)
                              // A refused preferred device is only logged, and the record is still
                              // used.
                              if (!record.setPreferredDevice(device)) {
                                Log.w(
                                    "AudioInputHandler",
                                    "setPreferredDevice(glasses) not accepted; relying on route verification")
                              }
                              // An uninitialized record is released, and opened stays false.
                              if (record.state != AudioRecord.STATE_INITIALIZED) {
                                Log.w("AudioInputHandler", "AudioRecord initialization failed")
                                record.release()
                              } else {
                                audioCapture.audioRecord = record
                                Log.d("AudioInputHandler", "AudioRecord initialized successfully")
                                opened = true
                              }
                            } catch (e: Exception) {
                              // On any exception the partly built record is released and
                              // audioRecord is cleared, so no stale handle remains.
                              Log.w("AudioInputHandler", "Exception initializing AudioRecord", e)
                              record?.release()
                              audioCapture.audioRecord = null
                            }
                          } else {
                            Log.w("AudioInputHandler", "Invalid buffer size for AudioRecord")
                          }
                        }
                      }
                      if (!opened) {
                        Log.w(
                            "AudioInputHandler",
                            "Glasses mic unavailable; not starting audio capture")
                      }
                    }
                    // The flags are set before the thread starts, and the thread handle is stored
                    // under threadLock.
                    if (opened) {
                      audioCapture.isRecording.value = true
                      audioCapture.isPaused.value = false
                      audioCapture.keepRecording = true
                      synchronized(audioCapture.threadLock) {
                        val thread = Thread(TaskRunnable(26, audioCapture))
                        thread.start()
                        audioCapture.recordingThread = thread
                      }
                      Log.d("AudioInputHandler", "Audio recording started")
                    } else {
                      audioReady = false
                    }
                  }
                }
                // With no audio, the buffer is released if its muxer has not started, and
                // scoStarted is set false.
                if (!audioReady) {
                  Log.w("VideoRecorder", "Glasses mic unavailable; recording video only")
                  sco.frameBuffer.releaseIfUnstarted()
                  sco.scoStarted.value = false
                } else {
                  // stopJob holds the audio watchdog's coroutine.
                  sco.stopJob = sco.config.launch { AudioFlowWatchdog(sco).watch() }
                }
              }
              // Runs even when sco.started is false. The previous ticker is cancelled first, so
              // one ElapsedTicker replaces the other.
              sco.startJob?.cancel()
              sco.startJob = sco.config.launch { ElapsedTicker(sco).run() }
            }
          }
    }
  }
}

/*
 * Holds one immutable snapshot of the camera screen: the session and stream states, recording and
 * preview flags, and an optional notice. The derived properties fold the session and stream enums
 * into the yes/no checks the screen needs. The static copy lets Java callers replace any subset of
 * the first ten fields in one call, using a bit mask to mark the fields to keep.
 */
package app.camera2

import com.meta.wearable.dat.camera.types.StreamState
import com.meta.wearable.dat.core.session.DeviceSessionState

data class CameraUiState(
    val sessionState: DeviceSessionState,
    val streamState: StreamState,
    @JvmField val hasReceivedFirstFrame: Boolean,
    val isCapturingPhoto: Boolean,
    val isRecording: Boolean,
    val recordingElapsedSeconds: Long,
    @JvmField val includeAudioInStream: Boolean,
    @JvmField val activePreview: MediaCapture?,
    val showCameraPermissionRedirectConfirm: Boolean,
    val isStartingStream: Boolean,
    /** A notice for the user (CameraViewModel.messages.show), shown until dismissed. */
    val dialogMessage: String? = null,
    /** Whether the stream feeds a running ingest (recording) that wants key frames on resume. */
    val ingest: Boolean = false,
) {
  /**
   * True across the whole lifecycle from STARTING through STOPPING, including PAUSED. Any other
   * state, such as IDLE, counts as inactive.
   */
  val isSessionActive: Boolean
    get() =
        sessionState == DeviceSessionState.STARTING ||
            sessionState == DeviceSessionState.STARTED ||
            sessionState == DeviceSessionState.PAUSED ||
            sessionState == DeviceSessionState.STOPPING

  val isSessionStarted: Boolean
    get() = sessionState == DeviceSessionState.STARTED

  val isStreaming: Boolean
    get() = streamState == StreamState.STREAMING

  /**
   * Anything but STOPPED or CLOSED counts, so STARTING and STOPPING streams are active too.
   */
  val isStreamActive: Boolean
    get() = streamState != StreamState.STOPPED && streamState != StreamState.CLOSED

  /**
   * Covers transitions rather than steady streaming: a session starting or stopping, a request
   * still pending in isStartingStream, or a stream in STARTING, STARTED or STOPPING. STREAMING by
   * itself does not make this true.
   */
  val isStreamingOrStarting: Boolean
    get() =
        sessionState == DeviceSessionState.STARTING ||
            sessionState == DeviceSessionState.STOPPING ||
            isStartingStream ||
            streamState == StreamState.STARTING ||
            streamState == StreamState.STARTED ||
            streamState == StreamState.STOPPING

  companion object {
    /** The copy the Java collectors call: a set bit of [mask] keeps that field of [s]. */
    @JvmStatic
    fun copy(
        s: CameraUiState, sessionState: DeviceSessionState?, streamState: StreamState?,
        hasReceivedFirstFrame: Boolean, isCapturingPhoto: Boolean, isRecording: Boolean,
        recordingElapsedSeconds: Long, includeAudioInStream: Boolean, activePreview: MediaCapture?,
        showCameraPermissionRedirectConfirm: Boolean, isStartingStream: Boolean, mask: Int,
    ): CameraUiState {
      // Bit n of mask matches the nth parameter after s, in declaration order. For mask = 3 (bits
      // 0 and 1), sessionState and streamState keep the values from s and the other eight fields
      // take the arguments. dialogMessage and ingest have no bit and always carry over from s.
      fun keep(bit: Int) = mask and (1 shl bit) != 0
      return s.copy(
          sessionState = if (keep(0)) s.sessionState else sessionState!!,
          streamState = if (keep(1)) s.streamState else streamState!!,
          hasReceivedFirstFrame = if (keep(2)) s.hasReceivedFirstFrame else hasReceivedFirstFrame,
          isCapturingPhoto = if (keep(3)) s.isCapturingPhoto else isCapturingPhoto,
          isRecording = if (keep(4)) s.isRecording else isRecording,
          recordingElapsedSeconds = if (keep(5)) s.recordingElapsedSeconds else recordingElapsedSeconds,
          includeAudioInStream = if (keep(6)) s.includeAudioInStream else includeAudioInStream,
          activePreview = if (keep(7)) s.activePreview else activePreview,
          showCameraPermissionRedirectConfirm =
              if (keep(8)) s.showCameraPermissionRedirectConfirm else showCameraPermissionRedirectConfirm,
          isStartingStream = if (keep(9)) s.isStartingStream else isStartingStream,
      )
    }
  }
}

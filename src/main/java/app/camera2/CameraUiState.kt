package app.camera2

import com.meta.wearable.dat.camera.types.StreamState
import com.meta.wearable.dat.core.session.DeviceSessionState

data class CameraUiState(
    val sessionState: DeviceSessionState,
    val streamState: StreamState,
    val hasReceivedFirstFrame: Boolean,
    val isCapturingPhoto: Boolean,
    val isRecording: Boolean,
    val recordingElapsedSeconds: Long,
    val includeAudioInStream: Boolean,
    val activePreview: MediaCapture?,
    val showCameraPermissionRedirectConfirm: Boolean,
    val isStartingStream: Boolean,
) {
  /**
   * STARTING and STOPPING count as active, so this stays true through the whole session lifecycle,
   * not only while STARTED.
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
   * True for every state except STOPPED and CLOSED, including the starting and stopping
   * transitions.
   */
  val isStreamActive: Boolean
    get() = streamState != StreamState.STOPPED && streamState != StreamState.CLOSED

  /**
   * True only while something is in transition. A steady STREAMING state alone does not make this
   * true.
   */
  val isStreamingOrStarting: Boolean
    get() =
        sessionState == DeviceSessionState.STARTING ||
            sessionState == DeviceSessionState.STOPPING ||
            isStartingStream ||
            streamState == StreamState.STARTING ||
            streamState == StreamState.STARTED ||
            streamState == StreamState.STOPPING
}

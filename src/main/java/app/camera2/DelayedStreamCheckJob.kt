package app.camera2

import com.valronor.app.broadcast.BroadcastService
import kotlinx.coroutines.delay

  internal suspend fun CameraViewModel.DelayedStreamCheckJob() {
    delay(300)
    if (BroadcastService.getCurrentSession().isActive) {
      return // Service is still active, do nothing
    }

    if (!isStreamRequested || _uiState.value.isStreaming) {
      return // No stream requested or already streaming
    }

    val captureSource = preferences.getString("capture.source")
    // Any source other than META_GLASSES, including a missing value, tears down both stream and
    // session.
    if (captureSource != "META_GLASSES") {
      stopStream()
      stopSession()
      return
    }

    // Restart session jobs and stream for the glasses source.
    isCapturing = true
    // The finally block resets isCapturing even if resuming throws or is cancelled.
    try {
      stopSessionJobs()
      resumeStream()
    } finally {
      isCapturing = false
    }
  }

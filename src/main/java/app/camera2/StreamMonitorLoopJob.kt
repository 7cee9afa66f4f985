package app.camera2

import com.valronor.app.broadcast.BroadcastService
import kotlinx.coroutines.delay

internal suspend fun CameraViewModel.StreamMonitorLoopJob() {
    if (!isStreamRequested && !BroadcastService.getCurrentSession().isActive) {
      return // No stream requested
    }

    if (BroadcastService.wasStartedRecently()) {
      return // Skip if started recently
    }

    // Polls every 2000 ms until no stream is wanted and no broadcast is active, or a broadcast
    // started recently.
    delay(2000)

    // Each pass resumes a missing stream or starts an unstarted, registered session.
    do {
      if (_uiState.value.isSessionActive) {
        // Session is active make sure stream request was made
        if (stream == null) {
          resumeStream()
        }
      } else if (!_uiState.value.isSessionStarted && messages.uiState.value.isRegistered) {
        // Session is not started and is registered, start session
        startSession()
      }

      if (!isStreamRequested && !BroadcastService.getCurrentSession().isActive) {
        return // No stream requested or previously active
      }

      if (BroadcastService.wasStartedRecently()) {
        return // Skip if started recently
      }

      delay(2000)
    } while (true)
  }

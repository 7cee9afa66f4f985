/*
 * Starts the device session if needed, waits up to 15 seconds for it to become active, then
 * resumes the stream.
 */
package app.camera2

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.withTimeout

internal suspend fun CameraViewModel.ConnectWithTimeoutJob() {
    try {
      if (!_uiState.value.isSessionStarted) {
        startSession()
      }
      withTimeout(15000L) { AwaitFlowValueJob() }
      _uiState.update { it.copy(isStartingStream = false) }
      resumeStream()
    } catch (error: CancellationException) {
      // Only a timeout is handled; other cancellations are rethrown so they still propagate.
      if (error !is TimeoutCancellationException) throw error
      messages.report("Could not connect to the glasses. Check Meta AI and try Start preview again.")
    } finally {
      // Clears isStartingStream on every exit, including timeout and rethrown cancellation.
      _uiState.update { it.copy(isStartingStream = false) }
    }
  }

/*
 * Converts the controller's elapsed milliseconds to whole seconds, rounding down, so 2999 ms shows
 * as 2. It updates uiState only when the second changes.
 */
package app.camera2

import kotlinx.coroutines.flow.update

class RecordingElapsedCollector(private val viewModel: CameraViewModel) {

  suspend operator fun invoke() {
    viewModel.streamController.elapsedMsFlow.collect { elapsedMs ->
      val newSeconds = elapsedMs / 1000L
      viewModel.uiState.update { state ->
        if (state.recordingElapsedSeconds != newSeconds) {
          state.copy(recordingElapsedSeconds = newSeconds)
        } else {
          state
        }
      }
    }
  }
}

/*
 * Mirrors the controller's recording-active flow into uiState.isRecording, leaving the state
 * object unchanged when it already matches.
 */
package app.camera2

import kotlinx.coroutines.flow.update

class RecordingActiveCollector(private val viewModel: CameraViewModel) {

  suspend operator fun invoke() {
    viewModel.streamController.scoActiveFlow.collect { active ->
      viewModel.uiState.update { state ->
        if (state.isRecording != active) {
          state.copy(isRecording = active)
        } else {
          state
        }
      }
    }
  }
}

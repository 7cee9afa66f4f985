/*
 * Sets includeAudioInStream when audio starts. A false value leaves the flag as it is, so this
 * never clears it.
 */
package app.camera2

import kotlinx.coroutines.flow.update

class RecordingAudioCollector(private val viewModel: CameraViewModel) {

  suspend operator fun invoke() {
    viewModel.streamController.scoStartedFlow.collect { started ->
      if (started) {
        viewModel.uiState.update { it.copy(includeAudioInStream = true) }
      }
    }
  }
}

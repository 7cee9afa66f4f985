/*
 * Calls onPreviewState for each messages.uiState value, skipping consecutive duplicates.
 */
package app.camera2

import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map

internal suspend fun CameraViewModel.ObservePreviewStateJob() {
    messages.uiState
      .map { value -> value }
      .distinctUntilChanged()
      .collect { value -> onPreviewState(value) }
}

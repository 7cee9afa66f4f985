/*
 * Suspends until uiState first reports an active session, then returns that state.
 */
package app.camera2

import kotlinx.coroutines.flow.first

internal suspend fun CameraViewModel.AwaitFlowValueJob(): CameraUiState {
    return uiState.first { state -> state.isSessionActive }
}

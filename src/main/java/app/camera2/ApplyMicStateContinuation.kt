/*
 * Syncs glasses audio with the includeAudioInStream setting on a live stream that is not
 * recording, and turns the setting off when audio or the ingest restart fails.
 */
package app.camera2

import kotlinx.coroutines.flow.update

suspend fun CameraViewModel.applyMicState(
    release: suspend () -> Boolean,
) {
    val wanted = uiState.value.includeAudioInStream
    val ready = if (!wanted) false else release()
    // release() has already run by this point, even when the stream state means nothing else is
    // applied.
    if (!uiState.value.isStreaming || uiState.value.isRecording) {
        return
    }
    if (uiState.value.includeAudioInStream && !ready) {
        _uiState.update { it.copy(includeAudioInStream = false) }
    }
    streamController.audioReady = ready
    val restarted = streamController.ingest(resourceTracker.toByteArray())
    if (ready && !restarted) {
        _uiState.update { it.copy(includeAudioInStream = false) }
    }
}

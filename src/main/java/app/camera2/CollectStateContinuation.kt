package app.camera2

import kotlinx.coroutines.flow.update

suspend fun CameraViewModel.`collectState`(stream: com.meta.wearable.dat.camera.Stream) {
    // Last logged state name, so each transition is logged only once.
    var seenState: String? = null
    stream.state.collect { state ->
        _uiState.update { it.copy(streamState = state) }
        val enteredStreaming = state.name == "STREAMING"
        val stateName = state.name
        if (stateName != seenState) {
            android.util.Log.d(TAG, "stream state -> $stateName")
            seenState = stateName
        }
        // A fresh stream requests a keyframe so the receiver has one to start from.
        if (enteredStreaming) {
            adaptive.reset()
            // In ingest mode the keyframe is skipped while the resync gate is closed. lastResyncNs
            // is stamped only when a keyframe was actually forced.
            if (uiState.value.ingest && !resyncGate.isOpen(uiState.value, lastResyncNs)) {
                android.util.Log.d(TAG, "STREAMING transition: ingest skip (not playing/loading)")
            } else if (streamController.forceIdrIfIngest()) {
                lastResyncNs = System.nanoTime()
                android.util.Log.d(TAG, "STREAMING transition: resync issued (forceIdrIfIngest)")
            }
        }
        // Glasses audio is prewarmed on each STREAMING entry while ingesting without stream audio.
        if (enteredStreaming &&
            !uiState.value.includeAudioInStream && uiState.value.ingest
        ) {
            prewarmAudio()
        }
    }
}

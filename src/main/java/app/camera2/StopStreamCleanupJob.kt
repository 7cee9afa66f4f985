/*
 * Cleans up after a stream ends by stopping the stream, releasing glasses audio and stopping
 * session jobs. It then launches the monitor loop if a stream is still wanted or a broadcast is
 * active.
 */
package app.camera2

import android.util.Log
import androidx.lifecycle.viewModelScope
import com.valronor.app.broadcast.BroadcastService
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.launch

internal suspend fun CameraViewModel.StopStreamCleanupJob() {
    if (_uiState.value.isStreaming) {
      stopStreamAndWait()
    }
    try {
      glassesAudio.release()
    } catch (e: Exception) {
      // Cancellation is rethrown; other release errors are only logged so cleanup continues.
      if (e is CancellationException) throw e
      Log.e("Valronor:CameraViewModel", "onStreamTerminated glasses audio release failed", e)
    }
    stopSessionJobs()
    if (!isStreamRequested && !BroadcastService.getCurrentSession().isActive) {
      return
    }
    // Keeps one monitor job, launching one only when none exists or the last has finished.
    if (_streamStateJob?.isActive != true) {
      _streamStateJob = viewModelScope.launch { StreamMonitorLoopJob() }
    }
  }

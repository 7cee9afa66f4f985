/*
 * Takes one photo from the current stream, decodes it off the main thread and shows it as the
 * active preview. Every exit path clears isCapturingPhoto, and decode or capture failures are
 * reported through messages.
 */
package app.camera2

import android.util.Log
import com.valronor.app.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.withContext

internal suspend fun CameraViewModel.CapturePhotoJob() {
    // Copies the property into a local so the null check and the capture call use the same stream.
    val stream = stream
    if (stream == null) {
      _uiState.update { it.copy(isCapturingPhoto = false) }
      return
    }

    val result = stream.capturePhoto()
    // A null result is handled like a missing stream: the flag is cleared and nothing is reported.
    if (result == null) {
      _uiState.update { it.copy(isCapturingPhoto = false) }
      return
    }
    
    result
      .onSuccess { photo ->
        val bitmap = withContext(Dispatchers.Default) { decodePhoto(photo) }
        // A null bitmap means decoding failed.
        if (bitmap != null) {
          _uiState.update { it.copy(isCapturingPhoto = false, activePreview = PhotoCapture(bitmap)) }
        } else {
          _uiState.update { it.copy(isCapturingPhoto = false) }
          messages.report(context.getString(R.string.photo_decode_failed))
        }
      }
      .onFailure { error, _ ->
        Log.e("Valronor:CameraViewModel", "Failed to capture photo: ${error.description}")
        _uiState.update { it.copy(isCapturingPhoto = false) }
        messages.report(error.getLocalizedDescription(context))
      }
  }

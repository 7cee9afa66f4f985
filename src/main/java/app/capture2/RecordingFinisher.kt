/*
 * Ends a capture and turns the outcome into a RecordingResult. It stops the controller only if the
 * owner marks it started, then stops the frame buffer and exposes the cached file as a content
 * URI. cacheFile is cleared first, so a repeat call finds no file and returns CaptureNotReady.
 */
package app.capture2

import android.util.Log
import androidx.core.content.FileProvider

/** Stops the controller and finalises the recording file, returning a [RecordingResult]. */
class RecordingFinisher(private val owner: ScoManager) : suspend (kotlinx.coroutines.CoroutineScope) -> RecordingResult {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = finish()

    suspend fun finish(): RecordingResult {
        // Stop the controller if it was started
        if (owner.started) {
            owner.scoController?.listener = null
            owner.scoController?.stop()
        }

        val ok = owner.frameBuffer.stopRecording()
        val file = owner.cacheFile
        owner.cacheFile = null

        // An empty file counts the same as a failed stop: it is deleted and CaptureNotReady is
        // returned.
        if (ok && file != null && file.length() > 0) {
            return try {
                // getUriForFile throws if this authority matches no declared provider; the file is
                // then deleted and CaptureFailure is returned.
                val uri = FileProvider.getUriForFile(
                    owner.context,
                    "${owner.context.packageName}.fileprovider",
                    file
                )
                Completed(uri)
            } catch (e: Exception) {
                Log.e("VideoRecorder", "Failed to expose recording uri: ${e.message}", e)
                file.delete()
                CaptureFailure
            }
        } else {
            Log.w("VideoRecorder", "No video data was recorded")
            file?.delete()
            return CaptureNotReady
        }
    }
}

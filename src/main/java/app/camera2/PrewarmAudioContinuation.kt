/*
 * Starts glasses audio on the stream controller, only logging failures but rethrowing
 * cancellation.
 */
package app.camera2

suspend fun CameraViewModel.`prewarmAudio`() = try {
    streamController.startSco()
} catch (e: kotlinx.coroutines.CancellationException) {
    throw e
} catch (e: Exception) {
    android.util.Log.e("Valronor:CameraViewModel", "stream-active glasses audio prewarm failed", e)
}

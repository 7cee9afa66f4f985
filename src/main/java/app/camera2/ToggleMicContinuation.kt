/*
 * Starts or stops glasses audio; failures are only logged and never reported to the caller.
 */
package app.camera2

suspend fun CameraViewModel.`toggleMic`(prewarm: Boolean) {
    try {
        // true prewarms the glasses audio, false releases it.
        if (prewarm) streamController.startSco() else streamController.stopSco()
    } catch (e: kotlinx.coroutines.CancellationException) {
        // Rethrown so the broad Exception catch below never swallows cancellation.
        throw e
    } catch (e: Exception) {
        android.util.Log.e("Valronor:CameraViewModel", "toggleMic glasses audio prewarm/release failed", e)
    }
}

/*
 * Hands glasses-audio release to releaseGlassesAudio with no added error handling.
 */
package app.camera2

suspend fun CameraViewModel.`releaseAudio`() {
    releaseGlassesAudio()
}

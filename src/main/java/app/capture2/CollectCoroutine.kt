/*
 * Forwards each SCO state that the audio capture flow emits into scoManager.
 */
package app.capture2

suspend fun collectCoroutine(audio: AudioCapture, scoManager: ScoManager) {
    audio.flowSource.collect { scoState ->
        scoManager.setScoState(scoState)
    }
}

/*
 * Reports whether the SCO controller is ready, or null when scoController is unset.
 */
package app.capture2

suspend fun ScoManager.encoderReadyCheck() : Boolean? {
    val state = scoController ?: return null
    return state.isReady()
}

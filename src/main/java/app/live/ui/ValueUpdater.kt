package app.live.ui

import androidx.compose.runtime.MutableState

/** Sets a state value and resets a companion state: to null for modes 0..2, to "" otherwise. */
class ValueUpdater(
    private val state: MutableState<Any?>,
    private val clearedValue: MutableState<in String?>,
    private val mode: Int,
) : (Any?) -> Unit {
    override operator fun invoke(v: Any?) {
        // Modes 0 to 2 clear the companion to null. Every other mode, including negative ones,
        // clears it to the empty string.
        when (mode) {
            0, 1, 2 -> {
                state.value = v
                clearedValue.value = null
            }
            else -> {
                state.value = v
                clearedValue.value = ""
            }
        }
    }
}

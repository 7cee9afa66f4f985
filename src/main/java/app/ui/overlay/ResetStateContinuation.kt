/*
 * Ends a press stored by DelayedLaunchContinuation. If a press is stored, it emits a release or a
 * cancel for it to the interaction source when one is given, then clears the stored press.
 */
package app.ui.overlay

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.PressInteraction
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope

class ResetStateContinuation(
    val savedState : MutableState<PressInteraction.Press?>,
    val useEndSide : Boolean,
    val callback : MutableInteractionSource?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val press = savedState.value
        if (press != null) {
            // A press that ended normally is reported as released, otherwise as cancelled.
            val interaction = if (useEndSide) PressInteraction.Release(press) else PressInteraction.Cancel(press)
            callback?.emit(interaction)
            // Clearing the press makes a second run for the same gesture do nothing.
            savedState.value = null
        }
    }
}

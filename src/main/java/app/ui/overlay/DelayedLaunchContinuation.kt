/*
 * Turns a press gesture into press interactions. It launches PressStartContinuation on scope with
 * the press offset, then suspends until the gesture ends. Finally it launches
 * ResetStateContinuation with whether the pointer was released, and both coroutines share state.
 */
package app.ui.overlay

import androidx.compose.foundation.gestures.PressGestureScope
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.PressInteraction
import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class DelayedLaunchContinuation(
    val scope : CoroutineScope,
    val state : MutableState<PressInteraction.Press?>,
    val callback : MutableInteractionSource?
) : suspend (PressGestureScope, Offset) -> Unit {
    override suspend fun invoke(pressScope: PressGestureScope, offset: Offset) {
        scope.launch(block = PressStartContinuation(state, offset, callback))
        // tryAwaitRelease returns true when the pointer is released and false when the gesture is
        // cancelled.
        val released = pressScope.tryAwaitRelease()
        scope.launch(block = ResetStateContinuation(state, released, callback))
    }
}

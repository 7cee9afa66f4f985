// Stand-in names that app.compose.ComposeSwitchFunction1's library kinds (foundation's text key
// handling, which no app caller builds) and app.ui.overlay.ComposeBlockLambda's kind 0 (the text
// field scroller's modifier, no app caller) use, written from their calls; and the two composer
// calls ComposeBlockLambda makes with an explicit composer.
package app.ui.overlay

import androidx.compose.foundation.gestures.ScrollableState
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.mutableStateOf
import app.platform.ActionHandler

/** A lambda from a list's item to its key or content (ComposeSwitchFunction1 is one). */
interface ItemMapper : Function1<Any?, Any?>

/** The text field's handle mode. */
enum class FocusDirection { Selection }

/** Compose's key test: whether [event] is the key of Android key code [keyCode]. */
object KeyChecks {
    @JvmStatic
    fun matches(keyCode: Int, event: android.view.KeyEvent): Boolean = event.keyCode == keyCode
}

/** The text field's state the key handler reads: its mode and its IME action handler. */
abstract class TextLayoutInfo {
    @JvmField
    var handler: ActionHandler? = null

    abstract fun currentMode(): FocusDirection
}

/** The text field scroller's scrollable state: the ScrollableState it wraps, over [position]. */
class PositionScrollableState(state: ScrollableState, val position: DragOffsetState) : ScrollableState by state

/** rememberUpdatedState with the composer given: a remembered state set to [value] at each composition. */
fun <T> rememberUpdatedState(value: T, composer: Composer): State<T> {
    var state = composer.rememberedValue()
    if (state === Composer.Empty) {
        state = mutableStateOf(value)
        composer.updateRememberedValue(state)
    }
    @Suppress("UNCHECKED_CAST")
    return (state as MutableState<T>).also { it.value = value }
}

/** rememberComposableLambda with the composer given (P0.v_2.d). */
fun rememberComposableLambda(key: Int, block: Any, composer: Composer): ComposableLambda = P0.v_2.d(key, block, composer)

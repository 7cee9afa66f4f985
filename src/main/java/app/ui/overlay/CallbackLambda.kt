/*
 * Dispatches one of five callbacks chosen by kind. Kind 0 stores layout coordinates on the owner's
 * state, and kind 1 handles a new text field value. Kinds 2 and 3 move focus for an IME action,
 * and any other kind sets enabledState from a Boolean.
 */
package app.ui.overlay

import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.TextFieldValue

class CallbackLambda(
    val owner : EditorState,
    val kind : Int
) : (Any?) -> Any? {
    override fun invoke(value: Any?) : Any? {
        when (kind) {
            0 -> {
                val coordinates = value as LayoutCoordinates
                owner.state?.coordinates = coordinates
                return Unit
            }
            1 -> {
                val flag = owner.flag
                val newValue = value as TextFieldValue
                if (newValue.annotatedString.text != owner.previous?.text) {
                    owner.mode.value = HandleMode.None
                    // When the text differs, a raised flag is cleared instead of turning enabled
                    // off, so the first text change after the flag is set leaves enabled
                    // untouched.
                    if (flag.value) flag.value = false else owner.enabled.value = false
                }
                // Selection and composition are both reset to TextRange.Zero before onChange sees
                // the new value, whether or not the text changed.
                owner.setSelection(TextRange.Zero)
                owner.setComposition(TextRange.Zero)
                owner.onChange(newValue)
                owner.controller.hide()
                return Unit
            }
            2 -> {
                owner.focusManager.move(value as ImeAction)
                return Unit
            }
            // Unlike kind 2, this returns the result of move rather than Unit.
            3 -> return owner.focusManager.move(value as ImeAction)
            else -> {
                owner.enabledState.value = value as Boolean
                return Unit
            }
        }
    }
}

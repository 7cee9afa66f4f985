// Stand-in names: the text field state of app.ui.overlay.CallbackLambda (foundation's legacy text
// field internals, which no app caller builds; LayoutContentBlock reads it too): an interface with the members its kinds use, and
// the handle mode (none, selection, cursor).
package app.ui.overlay

import androidx.compose.runtime.MutableState
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.TextFieldValue

interface EditorState {
    /** The laid-out text, null before the first layout. */
    val state: Layout?
    /** Set: the next text change leaves enabled as it is. */
    val flag: MutableState<Boolean>
    /** The text before the change. */
    val previous: AnnotatedString?
    val mode: MutableState<HandleMode>
    /** The handle mode now (LayoutContentBlock reads it). */
    val currentMode: HandleMode get() = mode.value
    /** The text field's own layout coordinates, null before it is placed (LayoutContentBlock). */
    val coordinates: LayoutCoordinates?
    val enabled: MutableState<Boolean>
    val enabledState: MutableState<Boolean>
    val controller: SoftwareKeyboardController
    /** Runs the IME action (kind 3 returns its result). */
    val focusManager: ActionRunner

    fun setSelection(range: TextRange)
    fun setComposition(range: TextRange)
    fun onChange(value: TextFieldValue)

    interface Layout {
        var coordinates: LayoutCoordinates?
    }

    fun interface ActionRunner {
        fun move(action: ImeAction): Any?
    }
}

enum class HandleMode { None, Selection, Cursor }

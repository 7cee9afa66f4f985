// Stand-ins read by app.capture.ActionDispatcher (an R8 lambda group: its kind 3 feeds the glasses mic to
// the recording, its kind 6 labels a Facebook target; its other kinds are RootEncoder preview and Compose
// text-selection, drawing and coroutine internals that no app caller constructs): only the members read.
// foundation's legacy text field's selection change handler as kind 10 reads it.
package app.ui.overlay

import app.text.input.TextValue
import app.ui.selection.SelectionManager

interface Dispatcher {
    val offsetMapping: OffsetMap
    val enabled: Boolean
    val value: TextValue
    val selectionManager: SelectionManager
    val state: State

    interface OffsetMap { fun mapOffset(offset: Int): Int }
    interface State { val onValueChange: (TextValue) -> Unit }
}

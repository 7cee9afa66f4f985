// Stand-ins read by app.capture.ActionDispatcher (an R8 lambda group: its kind 3 feeds the glasses mic to
// the recording, its kind 6 labels a Facebook target; its other kinds are RootEncoder preview and Compose
// text-selection, drawing and coroutine internals that no app caller constructs): only the members read.
// foundation's selection handle state and the text field's pointer drag handler (kinds 1, 10).
package app.ui.text

import app.ui.selection.SelectionAdjustments

enum class SelectionHandleState { None, Selection, Cursor }

interface PointerDragHandler {
    val observer: Observer

    interface Observer {
        fun onDrag(position: Long, adjustment: SelectionAdjustments)
    }
}

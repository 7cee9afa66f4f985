// Stand-in name: foundation's internal TextFieldSelectionManager, which app.ui.overlay.LayoutContentBlock
// (a legacy text field's layout block that no app caller builds) hands to its toolbar and handles and
// app.capture.ActionDispatcher's kinds 10 and default (no app caller) show or hide.
package app.ui.selection

import app.ui.text.SelectionHandleState

interface SelectionManager {
    fun showSelection(show: Boolean)
    fun setHandlesVisible(visible: Boolean)
    fun setHandleState(state: SelectionHandleState)
}

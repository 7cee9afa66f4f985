// Stand-ins read by app.dispatch3.ActionDispatcher's library kinds (R8-merged Compose text-selection,
// traversal and drawing, a TLS client hello and channel internals that no app caller constructs; its app
// kind 1 is the camera view model's preference listener): only the members read. Library bodies throw.
package app.text.layout

import app.text.editing.SelectionMode

interface LayoutContext {
    val selection: Selection
    fun select(current: Selection.Current, constraints: Any?, isStart: Boolean, mode: SelectionMode)

    interface Selection {
        val isValid: Boolean
        val layoutInfo: LayoutInfo?
        fun current(): Current

        interface Current {
            val range: Range
        }

        interface Range {
            val text: String
        }

        interface LayoutInfo {
            fun textLayout(): Any?
        }
    }
}

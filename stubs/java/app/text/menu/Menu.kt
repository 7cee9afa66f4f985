// Stand-ins read by app.dispatch3.ActionDispatcher's library kinds (R8-merged Compose text-selection,
// traversal and drawing, a TLS client hello and channel internals that no app caller constructs; its app
// kind 1 is the camera view model's preference listener): only the members read. Library bodies throw.
package app.text.menu

import app.text.events.ContextMenuEvent
import app.ui.nodes.TraversalNode

interface TextContextMenu {
    val handler: (ContextMenuEvent, Any?) -> Unit
}

interface TextContextMenuNode : TraversalNode {
    val value: Any?
}

interface ContextMenuState

object ContextMenuKey {
    val key: Any get() = throw UnsupportedOperationException("library internal")
}

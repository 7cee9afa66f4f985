// Stand-ins read by app.dispatch3.ActionDispatcher's library kinds (R8-merged Compose text-selection,
// traversal and drawing, a TLS client hello and channel internals that no app caller constructs; its app
// kind 1 is the camera view model's preference listener): only the members read. Library bodies throw.
package app.ui.nodes

/** Compose's traversal result. */
typealias TraversalResult = androidx.compose.ui.node.TraversableNode.Companion.TraverseDescendantsAction

interface TraversalNode

object NodeChain {
    fun findAncestor(node: Any, key: Any): Any? = throw UnsupportedOperationException("library internal")
}

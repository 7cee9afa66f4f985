package app.layout

import app.focus.NodeState
import app.node.Node

interface LayoutElement {
    val chain: Chain
    val parent: LayoutElement?

    /** The first and last node of the element's modifier chain. */
    interface Chain {
        val head: Any
        val tail: Any
    }
}

interface TreeNode : Node

object NodeTree {
    /** The layout element that holds [state]'s node. */
    fun requireLayout(state: NodeState): LayoutElement =
        checkNotNull(state.layout) { "Node is not attached to a layout" }
}

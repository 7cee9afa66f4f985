// Stand-in names: the node chain marker app/compose's ComposeNodeElement implements, and LayoutNode.observeReads,
// Compose UI's observeReads (the block run for the node under an observer key), here running the block.
// No file builds a ComposeNodeElement.
package app.ui.node

interface NodeChain

object LayoutNode {
    @JvmStatic
    fun observeReads(node: Any, key: Any, block: Function0<*>) {
        block.invoke()
    }
}

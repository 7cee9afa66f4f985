// Stand-ins read by app.flow.collect.ResultHolder's library kinds (R8-merged SubcomposeLayout, emoji2,
// Firebase Installations, Bouncy Castle TLS and camera2 internals that no app caller constructs; its one
// app kind, 3, is the selfie PiP's camera callbacks): only the members read. Library bodies throw.
package node

import modifier.ModifierNode
import vectors.MutableVector

interface LayoutNode {
    var needsDispatch: Boolean
    val activeCount: Int
    val isDeactivated: Boolean
    val layoutDelegate: Delegate
    val nodes: Chain
    fun measurePending(): Boolean
    fun layoutPending(): Boolean
    fun isPlaced(): Boolean
    fun children(): MutableVector

    interface Delegate {
        val layoutState: LayoutState
    }

    interface Chain {
        val head: Any?
    }
}

enum class LayoutState { Measuring, LookaheadMeasuring, LayingOut, LookaheadLayingOut, Idle }

interface DelegatingNode : ModifierNode {
    val delegate: ModifierNode?
}

interface PositionAwareNode : ModifierNode {
    fun onPositioned(coordinates: Any?)
}

object DepthSort {
    val comparator: Comparator<Any?> get() = throw UnsupportedOperationException("library internal")
}

object NodeUtils {
    fun requireCoordinator(node: ModifierNode, kind: Int): Any? = throw UnsupportedOperationException("library internal")
    fun pop(stack: MutableVector?): ModifierNode? = throw UnsupportedOperationException("library internal")
}

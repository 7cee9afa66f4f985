package app.focus

import app.layout.LayoutElement
import app.node.Node

/** The focus invalidation pass that ReferenceInvoker kind 2 runs: pending and active nodes, and the owner. */
interface NodeCoordinator {
    val pendingSet: NodeSet
    val activeSet: NodeSet
    val owner: Owner
    var updating: Boolean

    interface Owner {
        val node: NodeState
        fun currentState(): NodeState?
        fun sync()
    }
}

/** A hash set laid out as groups of 8 slots: one metadata byte per slot, high bit set when empty. */
interface NodeSet {
    val elements: Array<Any?>
    val metadata: LongArray
    fun contains(element: Any?): Boolean
    fun remove(element: Any?): Boolean
    fun clear()
}

interface NodeState {
    val isAttached: Boolean
    val node: Node
    val layout: LayoutElement?
    fun detach()
    fun currentStatus(): NodeStatus

    companion object {
        /** The status stored under [code], its ordinal. */
        fun fromCode(code: Int): NodeStatus = NodeStatus.entries[code]
    }
}

interface NodeResetter {
    fun setStatus(status: NodeStatus)
}

enum class NodeStatus { Active, ActiveParent, Captured, Inactive }

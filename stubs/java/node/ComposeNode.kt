// Stand-in names: Compose UI's ComposeUiNode.Companion under the invented name (node.ComposeNode): the
// node constructor (a NodeFactory) and setters SetAlignment (the measure policy), SetContext (the
// resolved composition locals), SetKeyHash, SetModifier, and SetDefaults (the deactivated-node check
// that the layout reconciles).
package node

import androidx.compose.ui.node.ComposeUiNode

object ComposeNode {
    @JvmField val Constructor: NodeFactory = NodeFactory(ComposeUiNode.Constructor)
    @JvmField val SetAlignment: Function2<*, *, *> = ComposeUiNode.SetMeasurePolicy
    @JvmField val SetContext: Function2<*, *, *> = ComposeUiNode.SetResolvedCompositionLocals
    @JvmField val SetKeyHash: Function2<*, *, *> = ComposeUiNode.SetCompositeKeyHash
    @JvmField val SetModifier: Function2<*, *, *> = ComposeUiNode.SetModifier
    @JvmField val SetDefaults: Function1<*, *> = ComposeUiNode.ApplyOnDeactivatedNodeAssertion
}

@Suppress("UNCHECKED_CAST")
class NodeFactory(factory: Function0<*>) : Function0<Any?> by (factory as Function0<Any?>)

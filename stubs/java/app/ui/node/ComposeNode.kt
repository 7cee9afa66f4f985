// Stand-in names: app/compose's ComposeSwitchFunction2 (no file builds it) in the invented dialect: ComposeNode is node.ComposeNode
// (ComposeUiNode's constructor and setters) under lower-case names, ComposeUi ComposeUiNode (its Companion),
// LayoutApplier the composer's applier (F0.I_2.applier).
package app.ui.node

object ComposeNode {
    @JvmField val constructor: node.NodeFactory = node.ComposeNode.Constructor
    @JvmField val setMeasurePolicy: Function2<*, *, *> = node.ComposeNode.SetAlignment
    @JvmField val setLocals: Function2<*, *, *> = node.ComposeNode.SetContext
    @JvmField val setKeyHash: Function2<*, *, *> = node.ComposeNode.SetKeyHash
    @JvmField val setModifier: Function2<*, *, *> = node.ComposeNode.SetModifier
    @JvmField val applyKeyHash: Function1<*, *> = node.ComposeNode.SetDefaults
}

class ComposeUi {
    companion object
}

class LayoutApplier(@JvmField val applier: androidx.compose.runtime.Applier<*>)

// Stand-in name: Compose UI's ComposeUiNode.Companion under the minified name (u1.g_2): the node
// constructor (b) and the node setters (d modifier, e composition locals, f measure policy, g
// composite key hash, h the deactivated-node check), as the types the screens declare them as
// (u1.f_2 a constructor, u1.e_2 a setter, u1.d_2 a node block).
package u1

import androidx.compose.ui.node.ComposeUiNode

object g_2 {
    @JvmField val b: f_2 = f_2(ComposeUiNode.Constructor)
    @JvmField val d: e_2 = e_2(ComposeUiNode.SetModifier)
    @JvmField val e: e_2 = e_2(ComposeUiNode.SetResolvedCompositionLocals)
    @JvmField val f: e_2 = e_2(ComposeUiNode.SetMeasurePolicy)
    @JvmField val g: e_2 = e_2(ComposeUiNode.SetCompositeKeyHash)
    @JvmField val h: d_2 = d_2(ComposeUiNode.ApplyOnDeactivatedNodeAssertion)

    // CameraPanelContent's getters for the same members, its letters permuted: b() the constructor,
    // d() SetMeasurePolicy, f() SetResolvedCompositionLocals, c() SetCompositeKeyHash, a() the
    // deactivated-node check, e() SetModifier.
    @JvmStatic fun b(): f_2 = b
    @JvmStatic fun d(): e_2 = f
    @JvmStatic fun f(): e_2 = e
    @JvmStatic fun c(): e_2 = g
    @JvmStatic fun a(): d_2 = h
    @JvmStatic fun e(): e_2 = d
}

@Suppress("UNCHECKED_CAST")
class f_2(factory: Function0<*>) : Function0<Any?> by (factory as Function0<Any?>)

@Suppress("UNCHECKED_CAST")
class e_2(setter: Function2<*, *, *>) : Function2<Any?, Any?, Unit> by (setter as Function2<Any?, Any?, Unit>)

@Suppress("UNCHECKED_CAST")
class d_2(block: Function1<*, *>) : Function1<Any?, Unit> by (block as Function1<Any?, Unit>)

/*
 * One visitor class whose behavior is picked by kind. Kind 0 sets the shared flag and returns
 * Unit. Kind 1 walks Y0.f_2 nodes and clears their f0 field. Any other kind cancels a traversal at
 * the first o1.f_2 node with g0 set and clears the flag.
 */
package ble.gatt

import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref
import r1.a_2
import app.bridge.e_2
import u1.C0_2

class GattStateLambda(
    private val flag: Ref.BooleanRef,
    private val kind: Int
) : Lambda<Any?>(1), Function1<Any?, Any?> {

    /**
     * Always selects kind 1, and does not store the bridge and node arguments.
     */
    constructor(bridge: e_2, node: Y0.f_2, flag: Ref.BooleanRef) : this(flag, 1)

    override fun invoke(value: Any?): Any? {
        return when (kind) {
            0 -> {
                this.flag.element = true
                Unit
            }
            1 -> {
                val node = value as Y0.f_2
                // A node with d0 false has its whole subtree skipped.
                if (!node.d0) {
                    C0_2.SkipSubtreeAndContinueTraversal
                } else {
                    if (node.f0 != null) {
                        a_2.b("DragAndDropTarget self reference must be null at the start of a drag and drop session")
                    }
                    node.f0 = null
                    this.flag.element
                    C0_2.ContinueTraversal
                }
            }
            else -> {
                val node = value as o1.f_2
                if (node.g0) {
                    this.flag.element = false
                    C0_2.CancelTraversal
                } else {
                    C0_2.ContinueTraversal
                }
            }
        }
    }
}

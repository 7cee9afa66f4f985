// Stand-in name: Compose UI's TraverseDescendantsAction, as ble.gatt's GattStateLambda names it.
package u1

typealias C0_2 = androidx.compose.ui.node.TraversableNode.Companion.TraverseDescendantsAction

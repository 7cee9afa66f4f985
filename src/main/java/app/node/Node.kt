/*
 * Declares a node's read-only view: attachment, two integer masks and an optional parent.
 */
package app.node

interface Node {
    val isAttached: Boolean
    val kindMask: Int
    val aggregateMask: Int
    val parent: Node?
}

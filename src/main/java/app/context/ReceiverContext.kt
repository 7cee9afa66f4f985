/*
 * Requires implementers to expose one read-only integer, stateKey.
 */
package app.context

interface ReceiverContext {
    val stateKey: Int
}

/*
 * Collects preview events with a collector that shares an int counter.
 */
package app.chat.preview

import kotlin.jvm.internal.Ref

suspend fun PreviewHost.startup() {
    val previous = Ref.IntRef()
    eventState.flow.collect(PreviewCollector(1, previous, this))
}

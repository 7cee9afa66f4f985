// Stand-ins read by app.flow.collect.ResultHolder's library kinds (R8-merged SubcomposeLayout, emoji2,
// Firebase Installations, Bouncy Castle TLS and camera2 internals that no app caller constructs; its one
// app kind, 3, is the selfie PiP's camera callbacks): only the members read. Library bodies throw.
package layout

import pausing.PauseCallback
import collection.SlotIdsSet

interface MeasurePolicy

interface SlotHandle

interface SlotReusePolicy {
    fun getSlotsToRetain(slotIds: SlotIdsSet)
    fun areCompatible(a: Any?, b: Any?): Boolean
}

interface PausedPrecomposition {
    fun apply(): SlotHandle
    fun cancel()
    fun resume(callback: PauseCallback): Boolean
    fun isComplete(): Boolean
}

interface NodeState {
    val composition: Composition?

    interface Composition {
        fun isComplete(): Boolean
        fun resume(callback: PauseCallback): Boolean
    }
}

interface SubcompositionsState {
    val slotIdToNode: Map<Any?, Any?>
    val nodeToState: Map<Any?, Any?>
    fun applyPrecomposition(state: NodeState, finish: Boolean)
    fun createHandle(slotId: Any?): SlotHandle

    companion object {
        fun disposePrecomposition(state: SubcompositionsState, slotId: Any?): Unit = throw UnsupportedOperationException("library internal")
    }
}

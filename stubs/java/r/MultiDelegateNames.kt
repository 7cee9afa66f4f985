// Stand-ins read by app.delegate.MultiDelegate's library kinds (R8-merged AppCompat, emoji2, billing, JCA,
// Compose pointer/popup/lazy-prefetch, camera2 zoom and WorkManager internals that no app caller constructs; its
// app kind is the "valronor_secure" preferences of LiveViewModel): only the members read. Library bodies throw.
package r

/** A camera's zoom. */
interface l0_2 {
    fun b(result: android.hardware.camera2.TotalCaptureResult)
    fun f(): Float
    fun j(a: q.a_2)
    fun k(): Float
    fun t()
}

/** A capture session: its lock, pending items, tracker and owner. */
interface h0_2 {
    val a: Any
    var j: MutableList<Any?>?
    val t: Tracker
    val b: Owner

    fun interface Tracker {
        fun g()
    }

    interface Owner {
        val S: Any
        val V: Any?
        fun h(session: h0_2)
    }
}

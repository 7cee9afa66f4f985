// Stand-ins read by app.delegate.MultiDelegate's library kinds (R8-merged AppCompat, emoji2, billing, JCA,
// Compose pointer/popup/lazy-prefetch, camera2 zoom and WorkManager internals that no app caller constructs; its
// app kind is the "valronor_secure" preferences of LiveViewModel): only the members read. Library bodies throw.
package T0

/** A snapshot: its read observer; the current one, entering and leaving it. */
interface r_2 {
    fun e(): Any?

    companion object {
        fun e(): r_2? = throw UnsupportedOperationException("library internal")
        fun h(snapshot: r_2?): r_2? = throw UnsupportedOperationException("library internal")
        fun k(snapshot: r_2?, previous: r_2?, readObserver: Any?): Unit = throw UnsupportedOperationException("library internal")
    }
}

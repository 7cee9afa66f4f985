// Stand-ins read by app.delegate.MultiDelegate's library kinds (R8-merged AppCompat, emoji2, billing, JCA,
// Compose pointer/popup/lazy-prefetch, camera2 zoom and WorkManager internals that no app caller constructs; its
// app kind is the "valronor_secure" preferences of LiveViewModel): only the members read. Library bodies throw.
package app.dispatch3

/** A prefetch request handle. */
interface E_2

/** Prefetch state: the prefetcher and item provider. */
interface F_2 {
    val c: Prefetcher?
    val b: Any?

    interface Prefetcher {
        val e: Any?
    }
}

class S_2(val prefetcher: F_2.Prefetcher, val index: Int, val itemProvider: Any?, val onMeasured: Any?) : E_2 {
    @JvmField var d: R1.a_2? = null
}

fun interface T_2 {
    fun a(request: S_2)
}

class W_2(val priority: Int, val request: S_2)

object h {
    @JvmField val a: E_2 = object : E_2 {}
}

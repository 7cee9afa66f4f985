// Stand-ins read by app.delegate.MultiDelegate's library kinds (R8-merged AppCompat, emoji2, billing, JCA,
// Compose pointer/popup/lazy-prefetch, camera2 zoom and WorkManager internals that no app caller constructs; its
// app kind is the "valronor_secure" preferences of LiveViewModel): only the members read. Library bodies throw.
package o1

/** A pointer's data in an input event. */
interface w_2 {
    val a: Long
    val b: Long
    val c: Long
    val d: Long
    val e: Boolean
    val f: Any?
    val g: Any?
    val i: Any?
    val j: Any?
    val k: Any?
    val l: Any?
    val m: Any?
}

/** A pointer's previous values. */
class v_2(@JvmField val a: Long, @JvmField val b: Long, @JvmField val c: Boolean)

/** A pointer's change. */
class u_2(
    val id: Long, val uptime: Long, val position: Long, val pressed: Boolean, val pressure: Any?,
    val previousUptime: Long, val previousPosition: Long, val previousPressed: Boolean,
    val type: Any?, val historical: Any?, val scrollDelta: Any?, val original: Any?, val consumed: Any?, val extra: Any?,
) {
    // As LeastSquaresUtilsKt reads them: b the uptime, n the position, m the historical samples.
    val b: Long get() = uptime
    val n: Long get() = position
    @Suppress("UNCHECKED_CAST")
    val m: List<Historical>? get() = historical as List<Historical>?

    /** A historical sample: a its uptime, e its position. */
    interface Historical {
        val a: Long
        val e: Long
    }
}

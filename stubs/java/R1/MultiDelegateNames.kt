// Stand-ins read by app.delegate.MultiDelegate's library kinds (R8-merged AppCompat, emoji2, billing, JCA,
// Compose pointer/popup/lazy-prefetch, camera2 zoom and WorkManager internals that no app caller constructs; its
// app kind is the "valronor_secure" preferences of LiveViewModel): only the members read. Library bodies throw.
package R1

interface k_2 {
    val a: Int
    val b: Int
}

enum class m_2 { Ltr, Rtl }

interface j_2 {
    val a: Long
}

/** Velocity: x, y and its text. */
object q_2 {
    @JvmStatic fun b(v: Long): Float = Float.fromBits((v shr 32).toInt())
    @JvmStatic fun c(v: Long): Float = Float.fromBits((v and 0xffffffffL).toInt())
    @JvmStatic fun g(v: Long): String = "(" + b(v) + ", " + c(v) + ") px/sec"
}

// Stand-ins read by app.delegate.MultiDelegate's library kinds (R8-merged AppCompat, emoji2, billing, JCA,
// Compose pointer/popup/lazy-prefetch, camera2 zoom and WorkManager internals that no app caller constructs; its
// app kind is the "valronor_secure" preferences of LiveViewModel): only the members read. Library bodies throw.
package A4

/** Compose's Velocity(x, y), packed: x in the high 32 bits. */
object K7_2 {
    @JvmStatic
    fun a(x: Float, y: Float): Long = (x.toRawBits().toLong() shl 32) or (y.toRawBits().toLong() and 0xffffffffL)
}

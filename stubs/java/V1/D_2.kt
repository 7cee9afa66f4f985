// Stand-ins read by app.delegate.MultiDelegate's library kinds (R8-merged AppCompat, emoji2, billing, JCA,
// Compose pointer/popup/lazy-prefetch, camera2 zoom and WorkManager internals that no app caller constructs; its
// app kind is the "valronor_secure" preferences of LiveViewModel): only the members read. Library bodies throw.
package V1

/** A popup's position provider. */
interface D_2 {
    fun q(anchorBounds: R1.k_2, windowSize: Long, layoutDirection: R1.m_2, popupContentSize: Long): Long
}

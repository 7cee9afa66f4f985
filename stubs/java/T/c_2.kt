// Stand-ins read by app.delegate.MultiDelegate's library kinds (R8-merged AppCompat, emoji2, billing, JCA,
// Compose pointer/popup/lazy-prefetch, camera2 zoom and WorkManager internals that no app caller constructs; its
// app kind is the "valronor_secure" preferences of LiveViewModel): only the members read. Library bodies throw.
package T

/** A draw context: its transform and size. */
interface c_2 {
    fun k(): Transform
    fun r(): Long
    fun K(size: Long)

    interface Transform {
        fun q(dx: Float, dy: Float)
        fun b(degrees: Float)
        fun a(scaleX: Float, scaleY: Float)
    }
}

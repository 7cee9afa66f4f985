// Stand-ins read by app.delegate.MultiDelegate's library kinds (R8-merged AppCompat, emoji2, billing, JCA,
// Compose pointer/popup/lazy-prefetch, camera2 zoom and WorkManager internals that no app caller constructs; its
// app kind is the "valronor_secure" preferences of LiveViewModel): only the members read. Library bodies throw.
package r1

object a_2 {
    @JvmStatic
    fun b(message: String): Unit = throw IllegalArgumentException(message)

    @JvmStatic
    fun a(message: String): Unit = throw IllegalArgumentException(message)
}

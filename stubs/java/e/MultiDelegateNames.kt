// Stand-ins read by app.delegate.MultiDelegate's library kinds (R8-merged AppCompat, emoji2, billing, JCA,
// Compose pointer/popup/lazy-prefetch, camera2 zoom and WorkManager internals that no app caller constructs; its
// app kind is the "valronor_secure" preferences of LiveViewModel): only the members read. Library bodies throw.
package e

fun interface b_2 {
    fun onActivityResult(result: Any?)
}

/** An activity result: its code and data. */
interface a_2 {
    val Q: Int
    val R: android.content.Intent?
}

// Stand-ins read by app.delegate.MultiDelegate's library kinds (R8-merged AppCompat, emoji2, billing, JCA,
// Compose pointer/popup/lazy-prefetch, camera2 zoom and WorkManager internals that no app caller constructs; its
// app kind is the "valronor_secure" preferences of LiveViewModel): only the members read. Library bodies throw.
package k0

/** The handler prefetch scheduler: its queue, posted flag and handler. */
interface b_2 : app.dispatch3.T_2, Runnable {
    val R: MutableCollection<Any?>
    var S: Boolean
    val Q: android.os.Handler
}

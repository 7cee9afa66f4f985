// Stand-ins read by app.delegate.MultiDelegate's library kinds (R8-merged AppCompat, emoji2, billing, JCA,
// Compose pointer/popup/lazy-prefetch, camera2 zoom and WorkManager internals that no app caller constructs; its
// app kind is the "valronor_secure" preferences of LiveViewModel): only the members read. Library bodies throw.
package q2

/** emoji2's EmojiCompat: its lock, init callbacks and load state. */
interface i_2 {
    val a: java.util.concurrent.locks.ReadWriteLock
    val b: MutableCollection<Any?>
    fun c(): Int

    companion object {
        fun a(): i_2 = throw UnsupportedOperationException("library internal")
    }
}

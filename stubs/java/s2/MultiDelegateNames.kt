// Stand-ins read by app.delegate.MultiDelegate's library kinds (R8-merged AppCompat, emoji2, billing, JCA,
// Compose pointer/popup/lazy-prefetch, camera2 zoom and WorkManager internals that no app caller constructs; its
// app kind is the "valronor_secure" preferences of LiveViewModel): only the members read. Library bodies throw.
package s2

import android.text.method.KeyListener

/** emoji2's key listener around another. */
class e_2(val listener: KeyListener) : KeyListener by listener

/** emoji2's edit text helper: its init callback, enabled flag and view. */
interface i_2 {
    val R: Any?
    var S: Boolean
    val Q: Any?

    companion object {
        fun a(view: Any?, state: Int): Unit = throw UnsupportedOperationException("library internal")
    }
}

// Stand-ins read by app.delegate.MultiDelegate's library kinds (R8-merged AppCompat, emoji2, billing, JCA,
// Compose pointer/popup/lazy-prefetch, camera2 zoom and WorkManager internals that no app caller constructs; its
// app kind is the "valronor_secure" preferences of LiveViewModel): only the members read. Library bodies throw.
package g8

fun interface k_2 {
    fun b(value: Any?)
}

/** The lazy list's prefetch measure callback for an index. */
fun v_2(index: Int, layoutInfo: j0.l_2): Any? = throw UnsupportedOperationException("library internal")

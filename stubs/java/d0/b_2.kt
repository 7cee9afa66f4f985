// Stand-ins read by app.delegate.MultiDelegate's library kinds (R8-merged AppCompat, emoji2, billing, JCA,
// Compose pointer/popup/lazy-prefetch, camera2 zoom and WorkManager internals that no app caller constructs; its
// app kind is the "valronor_secure" preferences of LiveViewModel): only the members read. Library bodies throw.
package d0

object b_2 {
    /** The menu item content (d0.d_2 kind 0). */
    @JvmField val a: Function8<Any?, Any?, Any?, Any?, Any?, Any?, Any?, Any?, Any?> =
        { _, _, _, _, _, _, _, _ -> throw UnsupportedOperationException("library internal") }

    @JvmStatic
    fun a(position: Int, contentSize: Int, windowSize: Int, start: Boolean): Int = throw UnsupportedOperationException("library internal")
}

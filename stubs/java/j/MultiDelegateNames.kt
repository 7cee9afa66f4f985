// Stand-ins read by app.delegate.MultiDelegate's library kinds (R8-merged AppCompat, emoji2, billing, JCA,
// Compose pointer/popup/lazy-prefetch, camera2 zoom and WorkManager internals that no app caller constructs; its
// app kind is the "valronor_secure" preferences of LiveViewModel): only the members read. Library bodies throw.
package j

/** A menu: its root, closing it. */
interface h {
    fun j(): h
    fun c(allMenusAreClosing: Boolean)
}

/** A sub-menu: its parent menu and item. */
interface r_2 : h {
    val v: h
    val w: Any?
}

/** A menu presenter's callback. */
interface m_2 {
    fun a(menu: h, allMenusAreClosing: Boolean)
    fun p(menu: h): Boolean
}

// Stand-ins read by app.delegate.MultiDelegate's library kinds (R8-merged AppCompat, emoji2, billing, JCA,
// Compose pointer/popup/lazy-prefetch, camera2 zoom and WorkManager internals that no app caller constructs; its
// app kind is the "valronor_secure" preferences of LiveViewModel): only the members read. Library bodies throw.
package k

interface m_2

/** An edit text's emoji helper holder. */
class z_2(val view: m_2) {
    @JvmField val S_3: Any? = null
}

/** A menu presenter: its callback and menu. */
interface i_2 {
    val U: j.m_2?
    val S: Any?
}

// Stand-in names read by d0.d_2's library kinds 0 (a material3 menu item's content) and 1 (foundation's text
// field cursor modifier): Compose internals that no served class lets be named and no app caller builds;
// only the members those kinds read. Library bodies throw.
package app.ui.overlay

/** The text field's state (kind 1): whether it has focus. */
interface P_2 {
    fun b(): Boolean
}

/** The cursor's blink effect (kind 1). */
class a0_2(state: Any?, continuation: Any?) : Function2<Any?, Any?, Any?> {
    override fun invoke(scope: Any?, continuation: Any?): Any? = throw UnsupportedOperationException("library internal")
}

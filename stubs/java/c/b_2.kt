// Stand-in names read by d0.d_2's library kinds 0 (a material3 menu item's content) and 1 (foundation's text
// field cursor modifier): Compose internals that no served class lets be named and no app caller builds;
// only the members those kinds read. Library bodies throw.
package c

/** The cursor's draw block (kind 1). */
class b_2(state: Any?, mapping: Any?, value: Any?, fieldState: Any?, brush: Any?, kind: Int) : Function1<Any?, Any?> {
    override fun invoke(scope: Any?): Any? = throw UnsupportedOperationException("library internal")
}

// Stand-in names read by d0.d_2's library kinds 0 (a material3 menu item's content) and 1 (foundation's text
// field cursor modifier): Compose internals that no served class lets be named and no app caller builds;
// only the members those kinds read. Library bodies throw.
package v1

/** The window info (kind 1): its focus state. */
interface x0_2 {
    val b: androidx.compose.runtime.State<Any?>
}

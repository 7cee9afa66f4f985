// Stand-in names read by d0.d_2's library kinds 0 (a material3 menu item's content) and 1 (foundation's text
// field cursor modifier): Compose internals that no served class lets be named and no app caller builds;
// only the members those kinds read. Library bodies throw.
package d0

/** The menu item's scope (kind 0 stores it and does not read it). */
interface e_2

/** The menu item's colours (kind 0). */
interface c_2

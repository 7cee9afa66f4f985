// Stand-in names read by d0.d_2's library kinds 0 (a material3 menu item's content) and 1 (foundation's text
// field cursor modifier): Compose internals that no served class lets be named and no app caller builds;
// only the members those kinds read. Library bodies throw.
package F0

/** LaunchedEffect's remembered job (kind 1). */
class T_2(context: kotlin.coroutines.CoroutineContext, block: Function2<*, *, *>)

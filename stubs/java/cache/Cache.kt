// Stand-ins read by app.runner.TaskRunnable's library kinds (R8-merged library internals that no app
// caller constructs; its one app kind, 26, is the glasses-mic recording thread): only the members read.
package cache

interface Cache {
    val lock: Any
    val map: Map<Any?, Any?>
    fun evict(entry: Entry)
}

interface Entry

interface Key

interface Tracker {
    val cache: Any
    val keysFilter: Any?
    fun refresh()
}

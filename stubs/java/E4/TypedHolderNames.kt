// Stand-ins read by app.compat.TypedHolder's library kinds (R8-merged AppCompat menus, Play services binder
// calls, Bouncy Castle TLS, WorkManager constraints, camera2 capture session and Compose path-parser internals that
// no app caller constructs; TaskRunnable's kinds 4 and 8 read its value): only the members read. Library bodies throw.
package E4

fun interface e_2<T> {
    fun e(exception: Exception)
}

fun interface f_2 {
    fun d(result: Any?)
}

/** A task completion source. */
fun interface h<T> {
    fun b(value: T?)
}

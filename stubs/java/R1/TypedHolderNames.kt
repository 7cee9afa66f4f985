// Stand-ins read by app.compat.TypedHolder's library kinds (R8-merged AppCompat menus, Play services binder
// calls, Bouncy Castle TLS, WorkManager constraints, camera2 capture session and Compose path-parser internals that
// no app caller constructs; TaskRunnable's kinds 4 and 8 read its value): only the members read. Library bodies throw.
package R1

object p_2 {
    @JvmStatic
    fun a(a: Long, b: Long): Boolean = a == b
}

object o {
    @JvmField val c: Long = 0L
}

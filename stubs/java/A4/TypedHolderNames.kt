// Stand-ins read by app.compat.TypedHolder's library kinds (R8-merged AppCompat menus, Play services binder
// calls, Bouncy Castle TLS, WorkManager constraints, camera2 capture session and Compose path-parser internals that
// no app caller constructs; TaskRunnable's kinds 4 and 8 read its value): only the members read. Library bodies throw.
package A4

/** A certificate request: its authorities, context and certificate types. */
interface A5_2 {
    val U: Any?
    val Q: Any?
    val R: Any?
}

/** The submenu's delayed hover task. */
class Y7_2(val holder: app.compat.TypedHolder, val next: j.d_2?, val item: j.i_2?, val menu: j.h?) : Runnable {
    override fun run(): Unit = throw UnsupportedOperationException("library internal")
}

object y5_2 {
    @JvmStatic
    fun g(types: ShortArray?, type: Short): Boolean = throw UnsupportedOperationException("library internal")
}

// Stand-ins read by app.compat.TypedHolder's library kinds (R8-merged AppCompat menus, Play services binder
// calls, Bouncy Castle TLS, WorkManager constraints, camera2 capture session and Compose path-parser internals that
// no app caller constructs; TaskRunnable's kinds 4 and 8 read its value): only the members read. Library bodies throw.
package k

interface A_2

interface a0_2 {
    fun a(menu: j.h?, item: j.i_2?)
}

interface l_2 {
    fun b(menu: j.h?, item: android.view.MenuItem?)
}

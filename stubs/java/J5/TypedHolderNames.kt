// Stand-ins read by app.compat.TypedHolder's library kinds (R8-merged AppCompat menus, Play services binder
// calls, Bouncy Castle TLS, WorkManager constraints, camera2 capture session and Compose path-parser internals that
// no app caller constructs; TaskRunnable's kinds 4 and 8 read its value): only the members read. Library bodies throw.
package J5

fun h(value: Any?): Any? = throw UnsupportedOperationException("library internal")

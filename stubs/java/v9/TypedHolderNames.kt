// Stand-ins read by app.compat.TypedHolder's library kinds (R8-merged AppCompat menus, Play services binder
// calls, Bouncy Castle TLS, WorkManager constraints, camera2 capture session and Compose path-parser internals that
// no app caller constructs; TaskRunnable's kinds 4 and 8 read its value): only the members read. Library bodies throw.
package v9

/** A fatal TLS alert. */
class O_2(val alert: Short, message: String?, cause: Throwable?) : java.io.IOException(message, cause)

object X_2 {
    @JvmStatic fun T(version: Any?): Boolean = throw UnsupportedOperationException("library internal")
    @JvmStatic fun S(version: Any?): Boolean = throw UnsupportedOperationException("library internal")
    @JvmStatic fun j(context: ByteArray?): Any? = throw UnsupportedOperationException("library internal")
}

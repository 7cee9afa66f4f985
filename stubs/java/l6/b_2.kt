// Stand-in names read by app.chat.preview.MultiActionTask's library kinds (R8-merged Compose, WorkManager,
// RTMP and billing internals that no app caller constructs): only the members those branches read.
package l6

object b_2 {
    /** The error's message, or its class when it has none. */
    @JvmStatic
    fun u(error: Throwable): String = error.message ?: error.toString()
}

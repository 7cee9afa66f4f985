// Stand-in names read by app.chat.preview.MultiActionTask's library kinds (R8-merged Compose, WorkManager,
// RTMP and billing internals that no app caller constructs): only the members those branches read.
package G7

object r_2 {
    @JvmStatic
    fun p(target: Any?, update: Any?): Unit = throw UnsupportedOperationException("library state update")
}

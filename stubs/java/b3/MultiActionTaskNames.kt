// Stand-in names read by app.chat.preview.MultiActionTask's library kinds (R8-merged Compose, WorkManager,
// RTMP and billing internals that no app caller constructs): only the members those branches read.
package b3

/** A WorkManager (kind 14): its configuration, database and schedulers. */
interface s_2 {
    val b: Any?
    val c: Database
    val e: Any?

    fun interface Database {
        fun o(task: Runnable)
    }
}

object h {
    @JvmStatic
    fun b(configuration: Any?, database: Any?, schedulers: Any?): Unit = throw UnsupportedOperationException("work scheduling")
}

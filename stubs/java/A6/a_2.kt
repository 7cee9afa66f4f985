// Stand-in names read by app.chat.preview.MultiActionTask's library kinds (R8-merged Compose, WorkManager,
// RTMP and billing internals that no app caller constructs): only the members those branches read.
package A6

class a_2(val kind: Int, val first: Any?, val second: Any?) : Runnable {
    override fun run(): Unit = throw UnsupportedOperationException("work database task")
}

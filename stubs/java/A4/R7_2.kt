// Stand-in names read by app.chat.preview.MultiActionTask's library kinds (R8-merged Compose, WorkManager,
// RTMP and billing internals that no app caller constructs): only the members those branches read.
package A4

object R7_2 {
    @JvmStatic
    fun c(reader: U0.d_2.Reader, group: Int, slot: Int?): List<Any?> = throw UnsupportedOperationException("composition tooling")
}

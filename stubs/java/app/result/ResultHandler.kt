// Stand-in names read by app.chat.preview.MultiActionTask's library kinds (R8-merged Compose, WorkManager,
// RTMP and billing internals that no app caller constructs): only the members those branches read.
package app.result

fun interface ResultHandler {
    fun onResult(result: b.k_2)
}

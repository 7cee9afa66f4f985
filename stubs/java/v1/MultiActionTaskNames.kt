// Stand-in names read by app.chat.preview.MultiActionTask's library kinds (R8-merged Compose, WorkManager,
// RTMP and billing internals that no app caller constructs): only the members those branches read.
package v1

interface c0_2

fun interface i_2 {
    fun b(text: F1.g_2)
}

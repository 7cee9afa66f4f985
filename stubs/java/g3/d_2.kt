// Stand-in names read by app.chat.preview.MultiActionTask's library kinds (R8-merged Compose, WorkManager,
// RTMP and billing internals that no app caller constructs): only the members those branches read.
package g3

object d_2 {
    const val a = "BroadcastReceiverConstraintTracker"
}

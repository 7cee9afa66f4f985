// Stand-in names read by app.chat.preview.MultiActionTask's library kinds (R8-merged Compose, WorkManager,
// RTMP and billing internals that no app caller constructs): only the members those branches read.
// b.k_2 is activity's ActivityResult.
package b

typealias k_2 = androidx.activity.result.ActivityResult

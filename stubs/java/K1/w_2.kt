// Stand-in names read by app.chat.preview.MultiActionTask's library kinds (R8-merged Compose, WorkManager,
// RTMP and billing internals that no app caller constructs): only the members those branches read.
package K1

/** A text field value (kind 16): its selection and composition. */
interface w_2 {
    val b: Any?
    val c: Any?
}

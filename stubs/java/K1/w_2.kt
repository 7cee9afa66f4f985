// Stand-in names read by app.chat.preview.MultiActionTask's library kinds (R8-merged Compose, WorkManager,
// RTMP and billing internals that no app caller constructs): only the members those branches read.
package K1

/** A text field value (kind 16): its selection and composition. */
interface w_2 {
    val b: Any?
    /** Its text (d0.d_2 kind 1). */
    val a: Any? get() = throw UnsupportedOperationException("library internal")
    val c: Any?
}

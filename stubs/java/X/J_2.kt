// Stand-in names read by app.chat.preview.MultiActionTask's library kinds (R8-merged Compose, WorkManager,
// RTMP and billing internals that no app caller constructs): only the members those branches read.
// app.chat.preview.SwitchLambda's kind 9 adds an element (a(element)).
package X

/** A scatter set (kind 4): its control bytes and elements. */
interface J_2 {
    val a: LongArray
    val b: Array<Any?>

    fun a(element: Any?): Boolean = throw UnsupportedOperationException("scatter set add")
}

// Stand-in names read by app.chat.preview.MultiActionTask's library kinds (R8-merged Compose, WorkManager,
// RTMP and billing internals that no app caller constructs): only the members those branches read.
package n6

/** An RTMP sender (kinds 6, 7): its connection checker, told of errors. */
interface f_2 {
    val a: Checker

    fun interface Checker {
        fun b(reason: String)
    }
}

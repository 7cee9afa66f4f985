// Stand-in names read by app.chat.preview.MultiActionTask's library kinds (R8-merged Compose, WorkManager,
// RTMP and billing internals that no app caller constructs): only the members those branches read.
// F1.g_2 is Compose's AnnotatedString; F1.M_2.b compares two text ranges.
package F1

typealias g_2 = androidx.compose.ui.text.AnnotatedString

object M_2 {
    @JvmStatic
    fun b(first: Any?, second: Any?): Boolean = first == second
}

/** Compose's TextStyle (ColoredTextLambda). */
typealias N_2 = androidx.compose.ui.text.TextStyle

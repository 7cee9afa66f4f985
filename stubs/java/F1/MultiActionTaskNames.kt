// Stand-in names read by app.chat.preview.MultiActionTask's library kinds (R8-merged Compose, WorkManager,
// RTMP and billing internals that no app caller constructs): only the members those branches read.
// F1.g_2 is Compose's AnnotatedString; F1.M_2.b compares two text ranges.
package F1

typealias g_2 = androidx.compose.ui.text.AnnotatedString

object M_2 {
    @JvmStatic
    fun b(first: Any?, second: Any?): Boolean = first == second

    /** A text range from its packed form, and whether it is collapsed (d0.d_2 kind 1). */
    operator fun invoke(packed: Any?): Any? = throw UnsupportedOperationException("library internal")

    @JvmStatic
    fun c(packed: Any?): Boolean = throw UnsupportedOperationException("library internal")
}

/** Compose's TextStyle (ColoredTextLambda). */
typealias N_2 = androidx.compose.ui.text.TextStyle

/** The default saver's save (kind 16, app.streaming.SaveableStates): the value itself. */
class z_2(private val kind: Int) : Function2<Any?, Any?, Any?> {
    override fun invoke(scope: Any?, value: Any?): Any? {
        if (kind != 16) throw IllegalArgumentException("z_2 kind $kind")
        return value
    }
}

/** The default saver's restore (kind 24): the saved value itself. */
class y_2(private val kind: Int) : Function1<Any?, Any?> {
    override fun invoke(value: Any?): Any? {
        if (kind != 24) throw IllegalArgumentException("y_2 kind $kind")
        return value
    }
}

// Stand-in names read by app.chat.preview.MultiActionTask's library kinds (R8-merged Compose, WorkManager,
// RTMP and billing internals that no app caller constructs): only the members those branches read.
package u1

/** A draw scope (kind 10): its draw context's size and its layout direction. */
interface H_2 {
    val Q: Context
    val layoutDirection: Any?

    /** drawContent (SwitchLambda kinds 18, 19). */
    fun b(): Unit = throw UnsupportedOperationException("drawContent")

    fun interface Context {
        fun e(): Any?
    }
}

object l_2 {
    @JvmStatic
    fun h(node: c0.X_2, key: Any?): Any? = throw UnsupportedOperationException("node traversal")
}

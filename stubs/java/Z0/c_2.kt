// Stand-in name: Compose's CacheDrawScope (Z0.c_2) as app.chat.preview.SwitchLambda's kind 5 reads it
// (no app caller): Q its draw params (e the size packed, the layout direction, itself the density),
// b(block) onDrawBehind.
package Z0

interface c_2 {
    val Q: Params

    fun b(block: Any?): Any?

    interface Params {
        fun e(): Long
        fun getLayoutDirection(): Any?
    }
}

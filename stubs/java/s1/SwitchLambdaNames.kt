// Stand-in names read by app.chat.preview.SwitchLambda's kind 29 (an offset's placement; no app caller):
// c0_2 a Placeable, b0_2 a placement scope (k0 rounds to pixels; j places relative, h places).
package s1

interface c0_2

abstract class b0_2 {
    abstract fun k0(value: Float): Int

    companion object {
        @JvmStatic
        fun j(scope: b0_2, placeable: c0_2, x: Int, y: Int): Unit = throw UnsupportedOperationException("placeRelative")

        @JvmStatic
        fun h(scope: b0_2, placeable: c0_2, x: Int, y: Int): Unit = throw UnsupportedOperationException("place")
    }
}

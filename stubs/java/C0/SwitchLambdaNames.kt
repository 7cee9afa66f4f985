// Stand-in names read by app.chat.preview.SwitchLambda's material3 kinds (R8-merged; no app caller
// builds them): z1_2 a layer's scale for a sheet's drag (d x, e y), i3_2 a colour source (a the
// colour), a1_2 a semantics action's block (kind, onClick). Bodies no file describes throw.
package C0

object z1_2 {
    @JvmStatic
    fun d(layer: c1.I_2, fraction: Float): Float = throw UnsupportedOperationException("sheet scale")

    @JvmStatic
    fun e(layer: c1.I_2, fraction: Float): Float = throw UnsupportedOperationException("sheet scale")
}

fun interface i3_2 {
    fun a(): Long
}

class a1_2(private val kind: Int, private val onClick: Function0<*>) : Function0<Any?> {
    override fun invoke(): Any? = onClick()
}

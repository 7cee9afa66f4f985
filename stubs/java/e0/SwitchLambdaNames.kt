// Stand-in names read by app.chat.preview.SwitchLambda's gesture kinds (23-26; no app caller): a_2 an
// owner of a list (a: m adds), g_2 its item, X_2 a node's orientation (A0), x_2 a drag (a the delta
// packed, b reversed), T_2.a a static read, O1_2 a pending delta (e).
package e0

interface a_2 {
    val a: Items

    fun interface Items {
        fun m(item: Any?)
    }
}

interface g_2

interface X_2 {
    val A0: A0_2
}

class x_2(@JvmField val a: Long, @JvmField val b: Boolean)

object T_2 {
    @JvmField val a: Any? = null
}

interface O1_2 {
    var e: Float
}

// Stand-in name: the Unlock action's (MultiActionTask kind 26) purchase-flow parameters before
// m3.b_2.c hands them to the billing client (d the products).
package C2

class m_2(val kind: Int, val flags: Byte) {
    @JvmField var b = false
    @JvmField var c: i3.f_2? = null
    @JvmField var d: List<m3.c_2> = emptyList()
    @JvmField var e: ArrayList<Any?> = ArrayList()
}

// Stand-in name: material3 size constants under the minified name (C0.m_2): the minimum (a) and
// maximum (b) width, in dp, of the padded slot box (SlotLambda kind 0, a library fragment no app
// caller builds).
package C0

object m_2 {
    @JvmField val a: Float = 40f
    @JvmField val b: Float = 200f
}

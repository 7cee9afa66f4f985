// Stand-in names read by app.chat.preview.SwitchLambda (no app caller builds those kinds): G0_2 a
// transition's state, C_2 a change between two (from, to) (kind 2), h0_2 an offset node (kind 29:
// e0 x, f0 y, g0 whether placement is relative).
package h0

interface G0_2

class C_2(val from: G0_2, val to: G0_2)

interface h0_2 {
    val e0: Float
    val f0: Float
    val g0: Boolean
}

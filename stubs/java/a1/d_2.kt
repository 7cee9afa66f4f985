// Stand-in name: the modifier app/compose's ComposeHelper (a material3 tooltip's anchor, no app
// caller) gives its anchor handler (C0.Y0_2 kind 3) to. No file says what the handler does; the modifier goes
// on without it.
package a1

object d_2 {
    @JvmStatic
    fun s(modifier: Any?, handler: Any?): V0.q_2 = V0.q_2(V0.q_2.real(modifier))
}

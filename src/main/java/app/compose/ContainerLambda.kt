/*
 * A two-argument composable body that builds one node tagged "Container" through s1.x_2.l. The
 * node is shaped by Z0.g_2.f with a d1_2 over a reference to theme's value getter, padding, and
 * the alignment ComposeSupport derives from status. Its measure policy is built with true where
 * the other builders pass false, and content runs inside the node with a changed value of 0.
 */
package app.compose

import C0.Q1_2
import C0.d1_2
import C0.k3_2

class ContainerLambda(
    @JvmField val theme: F0.c0_2,
    @JvmField val status: k3_2,
    @JvmField val padding: h0.l0_2,
    @JvmField val content: P0.p_2,
) : Function2<Any?, Any?, Any?> {

    override fun invoke(p1: Any?, p2: Any?): Any? {
        val composer = p1 as F0.I_2
        val changed = (p2 as Number).toInt()
        // (changed and 3) != 2 is false only when bit 1 is set and bit 0 is clear; S's result then
        // picks the V() branch.
        if (composer.S(changed and 1, (changed and 3) != 2)) {
            val modifier = s1.x_2.l(V0.n_2.a, "Container")
            val valueReference = ValuePropertyReference(theme, F0.c0_2::class.java, "value", "getValue()Ljava/lang/Object;", 0)
            val alignment = ComposeSupport.alignmentOf(status)
            val defaultValue = Q1_2.a
            val layered = Z0.g_2.f(modifier, d1_2(valueReference, padding, alignment, 1))
            val measurePolicy = h0.n_2.d(V0.b_2.Q, true)
            val compositeKeyHash = F0.i_2.p(composer)
            val localMap = composer.l()
            val materialized = V0.a_2.c(composer, layered)
            val factory = u1.g_2.b
            composer.d0()
            if (composer.S) {
                composer.k(factory)
            } else {
                composer.n0()
            }
            F0.i_2.A(composer, measurePolicy, u1.g_2.f)
            F0.i_2.A(composer, localMap, u1.g_2.e)
            val setHash = u1.g_2.g
            if (composer.S || composer.P() != compositeKeyHash) {
                A0.a_2.v(compositeKeyHash, composer, compositeKeyHash, setHash)
            }
            F0.i_2.A(composer, materialized, u1.g_2.d)
            content.invoke(composer, 0)
            composer.p(true)
        } else {
            composer.V()
        }
        return F7.o.a
    }
}

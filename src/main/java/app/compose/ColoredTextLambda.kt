/*
 * Calls ComposeSupport.provideColorAndStyle with color, textStyle and content inside a node built
 * by the d0, then k or n0, then setters sequence, under a modifier extended by c1.x_2.o with a
 * layer block. The layer block is an ItemsLambda with classId 0 over alphaState. It is rebuilt and
 * passed to k0 only when f(state) returns true or P() returns the F0.n_2.a sentinel; otherwise the
 * block from P() is reused.
 */
package app.compose

@Suppress("UNCHECKED_CAST")
class ColoredTextLambda(
    alphaState: a0.l0_2,
    @JvmField val color: Long,
    @JvmField val textStyle: F1.N_2,
    @JvmField val content: Function2<Any?, Any?, Any?>,
) : Function3<Any?, Any?, Any?, Any?> {

    @JvmField
    val chatListViewModel: F0.Y0_2 = alphaState

    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        val modifier = p1 as V0.q_2
        val composer = p2 as F0.I_2
        var changed = (p3 as Number).toInt()
        // Bits 1–2 of changed are filled in only when the caller left them clear: 4 if f(modifier)
        // returned true, else 2.
        if ((changed and 6) == 0) {
            changed = changed or (if (composer.f(modifier)) 4 else 2)
        }
        // (changed and 0x13) != 18 is false only when bits 1 and 4 are set and bit 0 is clear; S's
        // result then picks the V() branch.
        if (composer.S(changed and 1, (changed and 0x13) != 18)) {
            val state = chatListViewModel
            val stateChanged = composer.f(state)
            var layerBlock = composer.P()
            if (stateChanged || layerBlock === F0.n_2.a) {
                layerBlock = ItemsLambda(state, 0)
                composer.k0(layerBlock)
            }
            val finalModifier = c1.x_2.o(modifier, layerBlock as Function1<Any?, Any?>)
            val emptyBoxMeasurePolicy = h0.n_2.d(V0.b_2.Q, false)
            val compositeKeyHash = F0.i_2.p(composer)

            val currentCompositionLocalMap = composer.l()
            val materializedModifier = V0.a_2.c(composer, finalModifier)

            val constructor = u1.g_2.b

            composer.d0()
            if (composer.S) {
                composer.k(constructor)
            } else {
                composer.n0()
            }

            F0.i_2.A(composer, emptyBoxMeasurePolicy, u1.g_2.f)
            F0.i_2.A(composer, currentCompositionLocalMap, u1.g_2.e)

            val setter = u1.g_2.g
            if (composer.S || composer.P() != compositeKeyHash) {
                A0.a_2.v(compositeKeyHash, composer, compositeKeyHash, setter)
            }

            F0.i_2.A(composer, materializedModifier, u1.g_2.d)
            ComposeSupport.provideColorAndStyle(color, textStyle, content, composer, 0)
            composer.p(true)
        } else {
            composer.V()
        }
        return F7.o.a
    }
}

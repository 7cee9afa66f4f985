/*
 * Builds one laid-out box whose modifier chain adds a surface background, border and shadow plus
 * click handling, then runs the given content inside it. The work happens in invoke: it reads the
 * composer and changed flags, derives the colour and shadow values, assembles the modifier, writes
 * the node's measure policy, locals, composite key and modifier in a fixed order, and only then
 * calls content.
 */
package app.chat.preview

import C0.A0_2
import C0.L0_2
import C0.c2
import C0.c3_2

class ClickableBoxLambda(
    @JvmField val modifier: V0.q_2,
    @JvmField val shape: c1.L_2,
    @JvmField val color: Long,
    @JvmField val elevation: Float,
    @JvmField val border: c0.I_2?,
    @JvmField val interactionSource: f0.j_2?,
    @JvmField val enabled: Boolean,
    @JvmField val onClick: Function0<*>,
    @JvmField val shadowElevation: Float,
    @JvmField val content: P0.p_2,
) : Function2<Any?, Any?, Any?> {

    override fun invoke(p1: Any?, p2: Any?): Any? {
        val composer = p1 as F0.I_2
        val changed = (p2 as Number).toInt()
        // Bit 0 of changed and whether its low two bits equal 2 are passed to composer.S; for
        // example changed 2 passes false as the second argument, while 0 or 3 passes true.
        if (composer.S(changed and 1, (changed and 3) != 2)) {
            A0_2.a
            val interactiveModifier = modifier.d(L0_2.a)
            val backgroundColor = c3_2.d(color, elevation, composer)
            val density = composer.j(v1.k0_2.h)
            val shadowPx = (density as R1.c_2).a0(shadowElevation)
            val surfaceModifier = c3_2.c(interactiveModifier, shape, backgroundColor, border, shadowPx)
            val indication = c2.a(false, 0.0f, 7)
            // onClick, enabled and interactionSource go to c0.z_2.l together with the indication
            // from c2.a, layered on top of the surface modifier, and the result passes through
            // D0.m_2.f.
            val clickModifier = D0.m_2.f(
                c0.z_2.l(surfaceModifier, interactionSource, indication, enabled, null, onClick, 24)
            )
            val measurePolicy = h0.n_2.d(V0.b_2.Q, true)
            val compositeKey = F0.i_2.p(composer)
            val locals = composer.l()
            val materialized = V0.a_2.c(composer, clickModifier)
            val constructor = u1.g_2.b
            composer.d0()
            // When the S field is true a new node is made from constructor; otherwise n0 runs
            // instead, and the A writes below follow either way.
            if (composer.S) {
                composer.k(constructor)
            } else {
                composer.n0()
            }
            F0.i_2.A(composer, measurePolicy, u1.g_2.f)
            F0.i_2.A(composer, locals, u1.g_2.e)
            val setCompositeKey = u1.g_2.g
            if (composer.S || !kotlin.jvm.internal.l_2.a(composer.P(), compositeKey)) {
                A0.a_2.v(compositeKey, composer, compositeKey, setCompositeKey)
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

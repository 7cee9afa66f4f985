/*
 * Builds a box like the clickable variant but without click handling: the surface-styled modifier
 * gets a semantics block and a pointer input handler, and then the node is emitted with content
 * inside. The semantics block and the pointer handler are each created only when the composer has
 * nothing stored yet and are then stored through k0, so later passes that read them back reuse the
 * same objects instead of allocating new ones.
 */
package app.chat.preview

import C0.E_2
import C0.Y2_2
import C0.c3_2
import androidx.compose.ui.input.pointer.PointerInputEventHandler

class ContentBoxLambda(
    @JvmField val modifier: V0.q_2,
    @JvmField val shape: c1.L_2,
    @JvmField val color: Long,
    @JvmField val elevation: Float,
    @JvmField val border: c0.I_2?,
    @JvmField val shadowElevation: Float,
    @JvmField val content: P0.p_2,
) : Function2<Any?, Any?, Any?> {

    override fun invoke(p1: Any?, p2: Any?): Any? {
        val composer = p1 as F0.I_2
        val changed = (p2 as Number).toInt()
        val shouldCompose = composer.S(changed and 1, (changed and 3) != 2)
        val unit = F7.o.a
        if (shouldCompose) {
            val backgroundColor = c3_2.d(color, elevation, composer)
            val density = composer.j(v1.k0_2.h)
            val shadowPx = (density as R1.c_2).a0(shadowElevation)
            val surfaceModifier = c3_2.c(modifier, shape, backgroundColor, border, shadowPx)
            // P() yields the F0.n_2.a sentinel when nothing is stored yet; only then is E_2(7)
            // created and handed to k0 so the next read returns it.
            var semanticsBlock = composer.P()
            val empty = F0.n_2.a
            if (semanticsBlock == empty) {
                semanticsBlock = E_2(7)
                composer.k0(semanticsBlock)
            }
            val semanticsModifier = C1.n_2.a(surfaceModifier, false, semanticsBlock as Function1<*, *>)
            var pointerHandler = composer.P()
            if (pointerHandler == empty) {
                pointerHandler = Y2_2.a
                composer.k0(pointerHandler)
            }
            // The constant unit value is passed alongside the cached handler, so neither argument
            // changes from one pass to the next.
            val inputModifier = o1.G_2.a(semanticsModifier, unit, pointerHandler as PointerInputEventHandler)
            val measurePolicy = h0.n_2.d(V0.b_2.Q, true)
            val compositeKey = F0.i_2.p(composer)
            val locals = composer.l()
            val materialized = V0.a_2.c(composer, inputModifier)
            val constructor = u1.g_2.b
            composer.d0()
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
            // Both branches return the same unit value; only the composed branch emits the node.
            return unit
        }
        composer.V()
        return unit
    }
}

/*
 * Runs a composable body that is chosen by opcode. Opcode 0 completes the changed flags and
 * forwards a single data object to W2_2.c. Opcodes 1 and above each emit a box whose content comes
 * from a state holder remembered in the composer. The two box branches run identical steps and
 * differ only in the group keys they pass to a0, so a change made to one leaves them out of step
 * unless it is made to both.
 */
package app.chat.preview

import C0.M2_2
import C0.S_2
import C0.W2_2

class SlotContentLambda : Function3<Any?, Any?, Any?, Any?> {
    /**
     * Picks the branch of invoke; the no-argument constructor and INSTANCE use 0, and any value
     * other than 0 or 1 takes the last branch.
     */
    @JvmField val opcode: Int

    constructor() {
        opcode = 0
    }

    constructor(packedValue: Long, opcode: Int) {
        this.opcode = opcode
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(o1: Any?, o2: Any?, o3: Any?): Any? {
        val modifier = V0.n_2.a
        val empty = F0.n_2.a
        val unit = F7.o.a
        when (opcode) {
            0 -> {
                val data = o1 as M2_2
                val composer = o2 as F0.I_2
                var changed = (o3 as Number).toInt()
                // When bits 1 and 2 of changed are both clear, they are filled from
                // composer.f(data): 4 if it returns true, 2 otherwise. For example changed 0 with
                // f false becomes 2, and 2 and 0x13 is 2, not 18, so the second argument to S is
                // true.
                if ((changed and 6) == 0) {
                    changed = changed or (if (composer.f(data)) 4 else 2)
                }
                if (composer.S(changed and 1, (changed and 0x13) != 18)) {
                    // Only the bits under mask 0xe of the completed flags are passed on.
                    W2_2.c(data, null, null, 0L, 0L, 0L, 0L, 0L, composer, changed and 0xe)
                } else {
                    composer.V()
                }
                return unit
            }
            1 -> {
                val composer = o2 as F0.I_2
                S_2.a
                composer.a0(1575618259)
                composer.p(false)
                var holder = composer.P()
                // The holder is created with a null value only when P() returns the sentinel, then
                // stored with k0 so the same holder is read again on later passes.
                if (holder == empty) {
                    holder = F0.i_2.t(null)
                    composer.k0(holder)
                }
                val slot: F0.Y0_2 = holder as F0.c0_2
                val measurePolicy = h0.n_2.d(V0.b_2.U, false)
                val compositeKey = F0.i_2.p(composer)
                val locals = composer.l()
                val materialized = V0.a_2.c(composer, modifier)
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
                // A null value in the holder means no content; each case opens a group with its
                // own key, and the p(false) below closes whichever one was opened.
                val content = slot.getValue() as Function2<Any?, Any?, Any?>?
                if (content == null) {
                    composer.a0(-1538103400)
                } else {
                    composer.a0(-326710903)
                    content.invoke(composer, 0)
                }
                composer.p(false)
                composer.p(true)
                return unit
            }
            else -> {
                val composer = o2 as F0.I_2
                S_2.a
                composer.a0(-1218863531)
                composer.p(false)
                var holder = composer.P()
                if (holder == empty) {
                    holder = F0.i_2.t(null)
                    composer.k0(holder)
                }
                val slot: F0.Y0_2 = holder as F0.c0_2
                val measurePolicy = h0.n_2.d(V0.b_2.U, false)
                val compositeKey = F0.i_2.p(composer)
                val locals = composer.l()
                val materialized = V0.a_2.c(composer, modifier)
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
                val content = slot.getValue() as Function2<Any?, Any?, Any?>?
                if (content == null) {
                    composer.a0(-2101783313)
                } else {
                    composer.a0(-344894126)
                    content.invoke(composer, 0)
                }
                composer.p(false)
                composer.p(true)
                return unit
            }
        }
    }

    companion object {
        @JvmField
        val INSTANCE = SlotContentLambda()
    }
}

// Stand-in names: Compose's Modifier (q_2) and Modifier.Companion (n_2.a) under the minified names
// the decompiled screens declare them as. q_2 is the real modifier it wraps (all Modifier members
// hand on to it); the modifier stand-ins return one.
package V0

import androidx.compose.ui.Modifier

open class q_2(@JvmField val m: Modifier) : Modifier by m {
    override fun equals(other: Any?): Boolean = other is q_2 && other.m == m

    override fun hashCode(): Int = m.hashCode()

    /** Modifier.then(other). */
    fun d(other: Any?): q_2 = q_2(m.then(real(other)))

    companion object {
        /** A modifier argument as the real one (null: the empty modifier). */
        @JvmStatic
        fun real(modifier: Any?): Modifier = when (modifier) {
            null -> Modifier
            is q_2 -> modifier.m
            else -> modifier as Modifier
        }
    }
}

class n_2 private constructor() : q_2(Modifier) {
    companion object {
        @JvmField val a: n_2 = n_2()
    }
}

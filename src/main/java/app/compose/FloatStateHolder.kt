/*
 * Wraps an I1_2 callback and reads its value as a Float through displayValue. Equality and hashing
 * rest on that callback alone, so two holders over equal callbacks are equal.
 */
package app.compose

import C0.I1_2

class FloatStateHolder(
    @JvmField val visualEffectCallback: I1_2
) : kotlin.jvm.internal.g_2 {

    val displayValue: Float
        get() = (visualEffectCallback.get() as Number).toFloat()

    override fun b(): F7.c_2 {
        return visualEffectCallback
    }

    override fun equals(other: Any?): Boolean {
        if (other is FloatStateHolder) {
            val delegate = (other as kotlin.jvm.internal.g_2).b()
            return visualEffectCallback == delegate
        }
        return false
    }

    override fun hashCode(): Int {
        return visualEffectCallback.hashCode()
    }
}

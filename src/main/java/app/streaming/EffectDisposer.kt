/*
 * Performs one of three cleanups when a composition effect leaves, chosen by kind. Kind 0 stores
 * an EntryRegistry's collected values in holder.savedStates under key first, but only while that
 * registry is still the one held for that key. Kind 1 passes first to previewStreamState and calls
 * the stored callback with false. Other kinds raise a shared flag and hand the disposable held in
 * one reference to the object held in the other.
 */
package app.streaming

import E.o0_2
import F0.A_2
import F0.c0_2
import kotlin.jvm.internal.Ref

class EffectDisposer(
    @JvmField val owner: Any?,
    @JvmField val first: Any?,
    @JvmField val second: Any?,
    @JvmField val kind: Int
) : A_2 {
    @Suppress("UNCHECKED_CAST")
    override fun dispose() {
        when (kind) {
            0 -> {
                val holder = owner as StateHolder
                // The current registry for this key is looked up in holder.registries and then
                // compared by identity.
                val current = holder.registries.k(first)
                val registry = second as EntryRegistry
                // Only the registry still bound to this key stores its values
                if (current === registry) {
                    val saved = holder.savedStates
                    val values = registry.collectValues()
                    // An empty collection removes the key, so savedStates keeps no empty entries.
                    if (values.isEmpty()) {
                        saved.remove(first)
                    } else {
                        saved[first] = values
                    }
                }
            }
            1 -> {
                (owner as T.l_2).previewStreamState.h(first as o0_2)
                ((second as c0_2).value as (Boolean) -> Unit).invoke(false)
            }
            else -> {
                (owner as Ref.BooleanRef).element = true
                // The flag is set even when no disposable was ever assigned; the hand-off happens
                // only when one is present.
                val disposable = (first as Ref.ObjectRef<*>).element as y.e0_2?
                if (disposable != null) {
                    ((second as Ref.ObjectRef<*>).element as S.g_2?)?.b(disposable)
                }
            }
        }
    }
}

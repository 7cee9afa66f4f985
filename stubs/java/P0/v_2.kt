// Stand-in name: Compose's rememberComposableLambda under the minified name (P0.v_2.d): the
// remembered lambda of the runtime, its block updated each composition, over the decompiled block
// (handOff).
package P0

import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambda

object v_2 {
    @JvmStatic
    fun d(key: Int, block: Any, composer: Any): ComposableLambda =
        block as? ComposableLambda ?: composableLambda(F0.I_2.real(composer), key, true, handOff(block))
}

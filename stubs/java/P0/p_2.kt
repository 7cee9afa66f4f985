// Stand-in name: Compose's ComposableLambdaImpl (a composable lambda made once, as the compiler's
// ComposableSingletons hold them) under the minified name; it is the runtime's own lambda over the
// decompiled block (handOff), so the block gets the composer as F0.I_2.
package P0

import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance

open class p_2(key: Int, block: Any, tracked: Boolean) :
    ComposableLambda by (block as? ComposableLambda ?: composableLambdaInstance(key, tracked, handOff(block))) {
    /** Called with the dialect's composer (content, changed). */
    operator fun invoke(composer: F0.I_2, changed: Int): Any? = invoke(F0.I_2.real(composer), changed)
}

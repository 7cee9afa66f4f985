// Stand-in name: a layout composable under the invented name v4.LayoutHelper (ComposeParamsFunction's
// other mode): the (composer, changed) content in a box filling the modifier, with the given composer.
package v4

import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.currentComposer

object LayoutHelper {
    @JvmStatic
    fun layout(modifier: Any?, content: Any, composer: Any, changed: Int) = F0.emit(composer) {
        Box(V0.q_2.real(modifier)) { P0.call(content, currentComposer, 0) }
    }
}

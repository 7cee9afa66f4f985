// Stand-in name: Compose's materializeModifier under the minified name (V0.a_2.c).
package V0

import androidx.compose.runtime.Composer
import androidx.compose.ui.materialize

object a_2 {
    @JvmStatic
    fun c(composer: Any, modifier: Any?): q_2 = q_2(F0.I_2.real(composer).materialize(q_2.real(modifier)))
}

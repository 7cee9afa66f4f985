// Stand-in name: Compose UI's clip modifier under the minified name (Z0.g_2.b = Modifier.clip).
package Z0

import V0.q_2
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Shape

object g_2 {
    @JvmStatic
    fun b(modifier: Any?, shape: Shape): q_2 = q_2(q_2.real(modifier).clip(shape))
}

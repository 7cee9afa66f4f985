// Stand-in names: Compose under the invented names app/compose's SwitchableContentLambda uses,
// handed on to the minified dialect's stand-ins where they stand (stubs/README.md's map); no app caller builds it.
// Backgrounds.background is Modifier.background(color, shape).
package draw

import androidx.compose.foundation.background
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape

object Backgrounds {
    @JvmStatic
    fun background(modifier: Any?, color: Long, shape: Shape): V0.q_2 = V0.q_2(V0.q_2.real(modifier).background(Color(color.toULong()), shape))
}

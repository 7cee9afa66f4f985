// Stand-in names: app/compose's ComposeSwitchFunction2 (no file builds it) in the invented dialect: Modifier.background(color, shape) and
// Modifier.clickable(enabled, onClickLabel, onClick) (mask bits: enabled 0, label 1, role 2 left to defaults).
package app.foundation

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape

object BoxKt {
    @JvmStatic
    fun background(modifier: Any?, color: Long, shape: Shape): V0.q_2 = V0.q_2(V0.q_2.real(modifier).background(Color(color.toULong()), shape))

    @JvmStatic
    fun clickable(modifier: Any?, enabled: Boolean, label: String?, onClick: Function0<*>, mask: Int): V0.q_2 =
        V0.q_2(V0.q_2.real(modifier).clickable(enabled = enabled || mask and 1 != 0, onClickLabel = label) { onClick() })
}

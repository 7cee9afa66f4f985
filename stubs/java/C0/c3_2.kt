// Stand-in name: material3's Surface under the minified name (C0.c3_2.a): modifier, shape, color,
// content colour, tonal and shadow elevation, border, content (composer, changed), then the
// composer, changed and default mask.
package C0

import F0.emit
import F0.isDefault
import P0.call
import V0.q_2
import androidx.compose.foundation.BorderStroke
import androidx.compose.material3.Surface
import androidx.compose.material3.contentColorFor
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.dp

object c3_2 {
    @JvmStatic
    fun a(
        modifier: Any?, shape: Shape, color: Long, contentColor: Long, tonalElevation: Float, shadowElevation: Float,
        border: BorderStroke?, content: Any, composer: Any, changed: Int, mask: Int,
    ) = emit(composer) {
        val surfaceColor = Color(color.toULong())
        Surface(
            q_2.real(modifier), shape, surfaceColor,
            if (isDefault(mask, 3)) contentColorFor(surfaceColor) else Color(contentColor.toULong()),
            tonalElevation.dp, shadowElevation.dp, border,
        ) { call(content, currentComposer, 0) }
    }

    /** The clickable Surface(onClick, modifier, enabled, shape, color, contentColor, tonalElevation, border, interactionSource, content) (CameraPanelContent's menu button). */
    @JvmStatic
    fun b(
        onClick: Function0<*>, modifier: Any?, enabled: Boolean, shape: Shape, color: Long, contentColor: Long,
        tonalElevation: Float, border: BorderStroke?, interactionSource: Any?, content: Any, composer: Any, changed: Int, mask: Int,
    ) = emit(composer) {
        val surfaceColor = Color(color.toULong())
        Surface(
            { onClick.invoke() }, q_2.real(modifier), enabled || isDefault(mask, 2), shape, surfaceColor,
            if (isDefault(mask, 5)) contentColorFor(surfaceColor) else Color(contentColor.toULong()),
            tonalElevation.dp, border = border,
        ) { call(content, currentComposer, 0) }
    }
}

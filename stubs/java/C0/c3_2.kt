// Stand-in name: material3's Surface under the minified name (C0.c3_2.a): modifier, shape, color,
// content colour, tonal and shadow elevation, border, content (composer, changed), then the
// composer, changed and default mask. The surface's own parts that its content lambdas
// (app.chat.preview's ContentLayout, ClickableBoxLambda, ContentBoxLambda) call: d, the colour at a
// tonal elevation; c, the surface modifier (shadow layer, border, background, clip).
package C0

import F0.emit
import F0.isDefault
import P0.call
import V0.q_2
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.material3.Surface
import androidx.compose.material3.contentColorFor
import androidx.compose.material3.surfaceColorAtElevation
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.dp

object c3_2 {
    @JvmStatic
    fun a(
        modifier: Any?, shape: Shape, color: Long, contentColor: Long, tonalElevation: Float, shadowElevation: Float,
        border: c0.I_2?, content: Any, composer: Any, changed: Int, mask: Int,
    ) = emit(composer) {
        val surfaceColor = Color(color.toULong())
        Surface(
            q_2.real(modifier), shape, surfaceColor,
            if (isDefault(mask, 3)) contentColorFor(surfaceColor) else Color(contentColor.toULong()),
            tonalElevation.dp, shadowElevation.dp, border?.stroke,
        ) { call(content, currentComposer, 0) }
    }

    /** The background colour at [elevation]: the scheme's surface is tinted when tonal elevation is on. */
    @JvmStatic
    fun d(color: Long, elevation: Float, composer: Any): Long {
        var result = color
        emit(composer) {
            val scheme = androidx.compose.material3.MaterialTheme.colorScheme
            if (Color(color.toULong()) == scheme.surface && androidx.compose.material3.LocalTonalElevationEnabled.current) {
                result = scheme.surfaceColorAtElevation(elevation.dp).value.toLong()
            }
        }
        return result
    }

    /** The surface modifier: shadow layer, border, background and clip to [shape]. */
    @JvmStatic
    fun c(modifier: Any?, shape: Shape, background: Long, border: c0.I_2?, shadowElevation: Float): q_2 =
        q_2(
            q_2.real(modifier).graphicsLayer(shadowElevation = shadowElevation, shape = shape, clip = false)
                .then(if (border != null) androidx.compose.ui.Modifier.border(border.stroke, shape) else androidx.compose.ui.Modifier)
                .background(Color(background.toULong()), shape).clip(shape),
        )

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

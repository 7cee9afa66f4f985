// Stand-in names that app.ui.overlay's library fragments (foundation text-field and press internals)
// use, written from their calls: the default text size measure, the delayed press start, and the
// text-field scroller's saver lambdas (save kind 29 is app.ui.text.TextLambda).
package app.ui.overlay

import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.PressInteraction
import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.text.Paragraph
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.IntSize
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlin.math.ceil
import androidx.compose.ui.node.requireDensity
import androidx.compose.ui.node.requireLayoutDirection

object TextMeasureHelper {
    /** The size (an IntSize packed) of one line of ten "H" in [style]. */
    @JvmStatic
    fun computeSize(style: TextStyle, density: Density, resolver: FontFamily.Resolver): Long {
        val paragraph = Paragraph("H".repeat(10), style, Constraints(), density, resolver, maxLines = 1)
        return IntSize(ceil(paragraph.minIntrinsicWidth).toInt(), ceil(paragraph.height).toInt()).packedValue
    }
}

/** After the tap delay, reports a press at [offset] to [source] and stores it in [state]. */
class PressStartContinuation(
    val state: MutableState<PressInteraction.Press?>,
    val offset: Offset,
    val source: MutableInteractionSource?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        delay(100)
        val press = PressInteraction.Press(offset)
        source?.emit(press)
        state.value = press
    }
}

/** Kind 5: restores a DragOffsetState from [offset, vertical]. */
class ScrollerLambda(val kind: Int) : (List<Any?>) -> DragOffsetState? {
    override fun invoke(saved: List<Any?>): DragOffsetState =
        DragOffsetState(if (saved[1] as Boolean) Orientation.Vertical else Orientation.Horizontal, saved[0] as Float)
}

/** The min-size node of SizeModifierElement: measures its child at least as large as the default text (sizeState). */
class SizeModifierNode(var textStyle: androidx.compose.ui.text.TextStyle) : androidx.compose.ui.Modifier.Node(),
    androidx.compose.ui.node.LayoutModifierNode, androidx.compose.ui.node.CompositionLocalConsumerModifierNode {
    var sizeState: SizeParamsState? = null

    fun applyMeasured(style: TextStyle, resolver: FontFamily.Resolver) {
        val density = requireDensity()
        val direction = requireLayoutDirection()
        sizeState = sizeState ?: SizeParamsState(direction, density, resolver, style, null)
        sizeState!!.updateParams(direction, density, resolver, style)
    }

    override fun androidx.compose.ui.layout.MeasureScope.measure(
        measurable: androidx.compose.ui.layout.Measurable, constraints: Constraints,
    ): androidx.compose.ui.layout.MeasureResult {
        val size = IntSize(sizeState?.measuredSize ?: 0L)
        val placeable = measurable.measure(constraints.copy(
            minWidth = size.width.coerceIn(constraints.minWidth, constraints.maxWidth),
            minHeight = size.height.coerceIn(constraints.minHeight, constraints.maxHeight),
        ))
        return layout(placeable.width, placeable.height) { placeable.place(0, 0) }
    }
}

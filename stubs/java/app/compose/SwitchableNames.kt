// Stand-in names: the padding layout's measure (SwitchableContentLambda kinds 0 and 1, a library layout no
// app caller builds): its horizontal and vertical padding in dp, and the placement of the measured child,
// moved back by the padding on its axis (1: horizontal, 0: vertical) so that it sits centred in the
// narrower layout; the measure scope's rounding of a Dp to pixels as the measure calls it.
package app.compose

import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

fun MeasureScope.roundToPx(value: Dp): Int = value.roundToPx()

object Spacing {
    val horizontal = 8.dp
    val vertical = 4.dp
}

class OffsetPlacement(private val padding: Int, private val axis: Int, private val placeable: Placeable) :
    (Placeable.PlacementScope) -> Unit {
    override fun invoke(scope: Placeable.PlacementScope) = with(scope) {
        if (axis == 1) placeable.placeRelative(-padding, 0) else placeable.placeRelative(0, -padding)
    }
}

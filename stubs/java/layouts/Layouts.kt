// Stand-in names: Compose under the invented names app/compose's SwitchableContentLambda uses,
// handed on to the minified dialect's stand-ins where they stand (stubs/README.md's map); no app caller builds it.
// Boxes.box is Box(modifier); ColumnScope foundation's; ButtonScope a button's row scope with its weight
// (an interface: a real button hands a RowScope); LayoutModifiers.padding (mask bit 0: horizontal left to 0,
// bit 1: vertical), spacer Spacer; SizeModifiers the size modifiers in dp.
package layouts

import F0.emit
import V0.q_2
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

object Boxes {
    @JvmStatic
    fun box(modifier: Any?, composer: Any, changed: Int) = emit(composer) { Box(q_2.real(modifier)) }
}

interface ButtonScope : RowScope {
    fun weightModifier(): Modifier
}

typealias ColumnScope = androidx.compose.foundation.layout.ColumnScope

object LayoutModifiers {
    @JvmStatic
    fun padding(modifier: Any?, horizontal: Float, vertical: Float, mask: Int): q_2 = q_2(q_2.real(modifier).padding(
        horizontal = if (mask and 1 != 0) 0.dp else horizontal.dp, vertical = if (mask and 2 != 0) 0.dp else vertical.dp))

    @JvmStatic
    fun spacer(composer: Any, modifier: Any?) = emit(composer) { Spacer(q_2.real(modifier)) }
}

object SizeModifiers {
    @JvmStatic fun height(modifier: Any?, dp: Float): q_2 = q_2(q_2.real(modifier).height(dp.dp))
    @JvmStatic fun fillMaxWidth(modifier: Any?, fraction: Float): q_2 = q_2(q_2.real(modifier).fillMaxWidth(fraction))
    @JvmStatic fun size(modifier: Any?, dp: Int): q_2 = q_2(q_2.real(modifier).size(dp.dp))
    @JvmStatic fun width(modifier: Any?, dp: Int): q_2 = q_2(q_2.real(modifier).width(dp.dp))
}

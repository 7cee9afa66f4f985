// Stand-in names: app/compose's ComposeSwitchFunction2 (no file builds it) in the invented dialect: foundation's layout (Alignments: Arrangement.Start,
// Center; ColumnHelper.measurePolicy columnMeasurePolicy, ColumnLayout.measurePolicy rowMeasurePolicy (ColumnHelper.java),
// held as layout.AlignmentHolder, which runtime.ComposerUtils.set unwraps; RowColumnModifiers padding and Spacer;
// WeightModifier the size modifiers and a row's weight; ItemScope a list item's scope).
package app.layout

import F0.emit
import V0.q_2
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.unit.dp

object Alignments {
    @JvmField val start: Arrangement.Horizontal = Arrangement.Start
    @JvmField val center: Arrangement.Vertical = Arrangement.Center
}

open class LayoutPolicy(policy: MeasurePolicy) : layout.AlignmentHolder(policy)

class ColumnLayoutInfo(policy: MeasurePolicy) : LayoutPolicy(policy)

object RowColumnModifiers {
    @JvmStatic fun paddingAll(modifier: Any?, dp: Int): q_2 = q_2(q_2.real(modifier).padding(dp.dp))

    /** padding(horizontal, vertical) (mask bit 0: horizontal left to 0). */
    @JvmStatic fun paddingVertical(modifier: Any?, horizontal: Float, vertical: Int, mask: Int): q_2 =
        q_2(q_2.real(modifier).padding(horizontal = if (mask and 1 != 0) 0.dp else horizontal.dp, vertical = vertical.dp))

    @JvmStatic fun spacer(composer: Any, modifier: Any?) = emit(composer) { Spacer(q_2.real(modifier)) }
}

/** A row child's weight and whether it fills its share. */
class WeightModifierData(@JvmField val weight: Float, @JvmField val fill: Boolean)

object WeightModifier {
    // The row scope's weight (RowScopeInstance, internal to foundation, reached by its class).
    private val rowScope: RowScope by lazy {
        Class.forName("androidx.compose.foundation.layout.RowScopeInstance").getField("INSTANCE").get(null) as RowScope
    }

    @JvmStatic fun height(modifier: Any?, dp: Int): q_2 = q_2(q_2.real(modifier).height(dp.dp))
    @JvmStatic fun fillWidth(modifier: Any?, fraction: Float): q_2 = q_2(q_2.real(modifier).fillMaxWidth(fraction))
    @JvmStatic fun size(modifier: Any?, dp: Int): q_2 = q_2(q_2.real(modifier).size(dp.dp))

    /** The weight [data] as a modifier. */
    @JvmStatic fun fillHeight(data: WeightModifierData, weight: Float): q_2 = q_2(with(rowScope) { Modifier.weight(data.weight, data.fill) })
}

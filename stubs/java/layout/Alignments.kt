// Stand-in names: Compose foundation's layout under the invented names (package layout):
// Alignments.spacing is Arrangement.spacedBy(dp), ColumnHelper.column (ColumnHelper.java) columnMeasurePolicy
// (held as an AlignmentHolder), PaddingHelper.fillWidth Modifier.fillMaxWidth, ContentSlots(n) WindowInsets(n, n, n, n).
package layout

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.unit.dp

open class AlignmentHolder(@JvmField val policy: MeasurePolicy)

object Alignments {
    @JvmStatic
    fun spacing(dp: Int): Arrangement.Vertical = Arrangement.spacedBy(dp.dp)
}

object PaddingHelper {
    @JvmStatic
    fun fillWidth(modifier: Any?, fraction: Float): Modifier = V0.q_2.real(modifier).fillMaxWidth(fraction)
}

class ContentSlots(all: Int) : WindowInsets by WindowInsets(all, all, all, all)

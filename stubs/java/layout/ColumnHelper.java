// Stand-in name: Compose's columnMeasurePolicy under the invented name (layout.ColumnHelper.column),
// called by its JVM form (a composable taking the composer), held as an AlignmentHolder.
package layout;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.ui.Alignment;

public final class ColumnHelper {
    private ColumnHelper() {}

    public static AlignmentHolder column(Object arrangement, Object alignment, Object composer, int changed) {
        return new AlignmentHolder(ColumnKt.columnMeasurePolicy((Arrangement.Vertical) arrangement, (Alignment.Horizontal) alignment, F0.I_2.real(composer), 0));
    }
}

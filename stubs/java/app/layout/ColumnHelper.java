// Stand-in names: app/compose's ComposeSwitchFunction2: foundation's columnMeasurePolicy and
// (ColumnLayout: rowMeasurePolicy), called by its JVM form (a composable taking the composer), held as layout.AlignmentHolder.
package app.layout;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.ui.Alignment;

public final class ColumnHelper {
    private ColumnHelper() {}

    public static ColumnLayoutInfo measurePolicy(Arrangement.Vertical arrangement, app.ui.modifier.HorizontalAlignment alignment, Object composer, int changed) {
        return new ColumnLayoutInfo(ColumnKt.columnMeasurePolicy(arrangement, alignment.alignment, F0.I_2.real(composer), 0));
    }
}

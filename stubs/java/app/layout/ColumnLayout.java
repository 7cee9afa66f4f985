// Stand-in name: app/compose's ComposeSwitchFunction2: foundation's rowMeasurePolicy, called by its
// JVM form, held as a LayoutPolicy (a layout.AlignmentHolder).
package app.layout;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.ui.Alignment;

public final class ColumnLayout {
    private ColumnLayout() {}

    public static LayoutPolicy measurePolicy(Arrangement.Horizontal arrangement, Alignment.Vertical alignment, Object composer, int changed) {
        return new LayoutPolicy(RowKt.rowMeasurePolicy(arrangement, alignment, F0.I_2.real(composer), 0));
    }
}

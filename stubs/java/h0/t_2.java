// Stand-in names: Compose's column (t_2.a) and row (r0_2.a) measure policies under the minified
// names, called by their JVM forms (composable functions taking the composer).
package h0;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.layout.MeasurePolicy;

public final class t_2 {
    private t_2() {}

    public static v_2 a(Object arrangement, Object alignment, Object composer, int changed) {
        return new v_2(policy((Arrangement.Vertical) arrangement, (Alignment.Horizontal) alignment, F0.I_2.real(composer)));
    }

    static MeasurePolicy policy(Arrangement.Vertical arrangement, Alignment.Horizontal alignment, Composer composer) {
        return ColumnKt.columnMeasurePolicy(arrangement, alignment, composer, 0);
    }
}

// Stand-in name: Compose's row measure policy under the minified name (r0_2.a), called by its JVM
// form (a composable function taking the composer).
package h0;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.ui.Alignment;

public final class r0_2 {
    private r0_2() {}

    public static s0_2 a(Object arrangement, Object alignment, Object composer, int changed) {
        return new s0_2(RowKt.rowMeasurePolicy((Arrangement.Horizontal) arrangement, (Alignment.Vertical) alignment,
                F0.I_2.real(composer), 0));
    }
}

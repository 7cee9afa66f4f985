// Stand-in names: foundation-layout's BoxWithConstraintsScope under the minified name (h0.s_2: a
// its density, with K = Int.toDp as a Float, b its constraints), the RowScope instance (h0.u0_2.a)
// and the weight modifier R8 inlined as h0.t0_2.b(scope) (weight(1f)), as CameraPanelContent reads them.
package h0

import androidx.compose.foundation.layout.LayoutWeightElement
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.Density

class s_2(density: Density, val b: Constraints) {
    @JvmField val a = D(density)

    class D(private val density: Density) {
        fun K(px: Int): Float = with(density) { px.toDp().value }
    }
}

interface t0_2 {
    companion object {
        @JvmStatic
        fun b(scope: Any?): V0.q_2 = V0.q_2(LayoutWeightElement(1f, true))
    }
}

object u0_2 {
    @JvmField val a: t0_2 = object : t0_2 {}
}

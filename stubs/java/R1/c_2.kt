// Stand-in name: Compose's Density under the minified name (R1.c_2), with the member the surface
// lambdas call: a0 = Dp.toPx (the Dp as its Float value). v1.k0_2.h reads LocalDensity as one.
package R1

import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.dp

class c_2(@JvmField val density: Density) {
    fun a0(dp: Float): Float = with(density) { dp.dp.toPx() }
}

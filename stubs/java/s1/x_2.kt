// Stand-in name: Compose UI's onGloballyPositioned modifier under the minified name (s1.x_2.m).
package s1

import V0.q_2
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.onGloballyPositioned

object x_2 {
    @JvmStatic @Suppress("UNCHECKED_CAST")
    fun m(modifier: Any?, onPositioned: Function1<*, *>): q_2 =
        q_2(q_2.real(modifier).onGloballyPositioned(onPositioned as (LayoutCoordinates) -> Unit))
}

// Stand-in name: Compose UI's onGloballyPositioned and layoutId modifiers under the minified name (s1.x_2.m, l).
package s1

import V0.q_2
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.layoutId
import androidx.compose.ui.layout.onGloballyPositioned

object x_2 {
    @JvmStatic @Suppress("UNCHECKED_CAST")
    fun m(modifier: Any?, onPositioned: Function1<*, *>): q_2 =
        q_2(q_2.real(modifier).onGloballyPositioned(onPositioned as (LayoutCoordinates) -> Unit))

    @JvmStatic
    fun l(modifier: Any?, id: Any): q_2 = q_2(q_2.real(modifier).layoutId(id))
}

// Stand-in names read by material3's surface content lambdas (app.chat.preview's ContentLayout,
// ClickableBoxLambda, ContentBoxLambda): A0_2.a, read for its class's initialisation only (as
// material3's LocalMinimumInteractiveComponentSize); L0_2.a, the minimum interactive size modifier;
// c2.a(bounded, radius, mask), material3's ripple(); Y2_2.a, the surface's empty pointer handler
// (it keeps touches from passing through).
package C0

import androidx.compose.material3.LocalMinimumInteractiveComponentSize
import androidx.compose.material3.minimumInteractiveComponentSize
import androidx.compose.material3.ripple
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

object A0_2 {
    @JvmField val a = LocalMinimumInteractiveComponentSize
}

object L0_2 {
    @JvmField val a: Modifier = Modifier.minimumInteractiveComponentSize()
}

object c2 {
    @JvmStatic
    fun a(bounded: Boolean, radius: Float, mask: Int) =
        ripple(bounded || mask and 1 != 0, if (mask and 2 != 0) Dp.Unspecified else radius.dp)
}

object Y2_2 {
    @JvmField val a = PointerInputEventHandler { }
}

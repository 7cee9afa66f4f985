// Stand-in name: Compose UI's Modifier.pointerInput(key, handler) under the minified name (o1.G_2.a).
package o1

import V0.q_2
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.pointerInput

object G_2 {
    @JvmStatic
    fun a(modifier: Any?, key: Any?, handler: PointerInputEventHandler): q_2 = q_2(q_2.real(modifier).pointerInput(key, handler))
}

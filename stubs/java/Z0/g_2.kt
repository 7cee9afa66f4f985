// Stand-in name: androidx.compose.ui.draw's functions under their minified holder (b: clip, e: drawBehind,
// f: drawWithContent).
package Z0

import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.drawscope.DrawScope

object g_2 {
    @JvmStatic
    fun b(modifier: Any?, shape: Shape): V0.q_2 = V0.q_2(V0.q_2.real(modifier).clip(shape))

    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun e(modifier: Any?, block: Function1<Any?, Any?>): V0.q_2 =
        V0.q_2(V0.q_2.real(modifier).drawBehind(block as DrawScope.() -> Unit))

    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun f(modifier: Any?, block: Function1<*, *>): V0.q_2 =
        V0.q_2(V0.q_2.real(modifier).drawWithContent(block as ContentDrawScope.() -> Unit))
}

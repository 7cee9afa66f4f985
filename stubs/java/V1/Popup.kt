// Stand-in names: Compose UI's Popup under the minified names app/compose's ComposeHelper (a
// material3 tooltip's internals, no app caller) uses: a PopupPositionProvider over D_2 (MultiDelegate's), PopupProperties(focusable)
// (E_2), Popup(provider, onDismissRequest, properties, content) (q_2.a, with the composer, changed, mask).
package V1

import F0.emit
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.window.Popup
import androidx.compose.ui.window.PopupPositionProvider
import androidx.compose.ui.window.PopupProperties
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntRect
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.LayoutDirection


class E_2(focusable: Boolean) {
    @JvmField val properties = PopupProperties(focusable = focusable)
}

object q_2 {
    @JvmStatic
    fun a(provider: D_2, onDismiss: Function0<Any?>, properties: E_2, content: Any, composer: Any, changed: Int, mask: Int) =
        emit(composer) { Popup(positionProvider(provider), { onDismiss() }, properties.properties) { P0.call(content, currentComposer, 1) } }
}

private fun IntSize.packed(): Long = (width.toLong() shl 32) or (height.toLong() and 0xffffffffL)

/** The provider a popup takes: [D_2]'s q over the anchor's corner, the packed sizes and the direction. */
private fun positionProvider(provider: D_2) = object : PopupPositionProvider {
    override fun calculatePosition(anchorBounds: IntRect, windowSize: IntSize, layoutDirection: LayoutDirection, popupContentSize: IntSize): IntOffset {
        val anchor = object : R1.k_2 { override val a = anchorBounds.left; override val b = anchorBounds.top }
        val offset = provider.q(anchor, windowSize.packed(), R1.m_2.valueOf(layoutDirection.name), popupContentSize.packed())
        return IntOffset((offset shr 32).toInt(), offset.toInt())
    }
}

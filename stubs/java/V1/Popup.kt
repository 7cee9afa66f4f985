// Stand-in names: Compose UI's Popup under the minified names app/compose's ComposeHelper (issue 14; a
// material3 tooltip's internals, no app caller) uses: PopupPositionProvider (D_2), PopupProperties(focusable)
// (E_2), Popup(provider, onDismissRequest, properties, content) (q_2.a, with the composer, changed, mask).
package V1

import F0.emit
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.window.Popup
import androidx.compose.ui.window.PopupProperties

typealias D_2 = androidx.compose.ui.window.PopupPositionProvider

class E_2(focusable: Boolean) {
    @JvmField val properties = PopupProperties(focusable = focusable)
}

object q_2 {
    @JvmStatic
    fun a(provider: D_2, onDismiss: Function0<Any?>, properties: E_2, content: Any, composer: Any, changed: Int, mask: Int) =
        emit(composer) { Popup(provider, { onDismiss() }, properties.properties) { P0.call(content, currentComposer, 1) } }
}

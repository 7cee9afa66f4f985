// Stand-in name: Compose foundation's Modifier.selectable(selected, interactionSource, indication,
// enabled, onClick) under the minified name (m0.c_2.a; R8 dropped the role, null).
package m0

import V0.q_2
import androidx.compose.foundation.Indication
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.selection.selectable

object c_2 {
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun a(modifier: Any?, selected: Boolean, interactionSource: MutableInteractionSource?, indication: Indication?,
        enabled: Boolean, onClick: Function0<*>): q_2 =
        q_2(q_2.real(modifier).selectable(selected, interactionSource, indication, enabled, null, onClick as () -> Unit))
}

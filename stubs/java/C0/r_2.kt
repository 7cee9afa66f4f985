// Stand-in name: material3's DropdownMenuItem under the minified name (C0.r_2.b): the item's text
// (a content lambda), onClick, modifier, enabled, leading and trailing icons, then the composer,
// changed and default mask (bit 3: enabled left to its default).
package C0

import F0.emit
import F0.isDefault
import F0.slot
import V0.q_2
import androidx.compose.material3.DropdownMenuItem

object r_2 {
    /** DropdownMenu(expanded, onDismissRequest, …, content (a ColumnScope block)) (CameraPanelContent's camera menu). */
    @JvmStatic
    fun a(expanded: Boolean, onDismiss: Function0<*>, modifier: Any?, offset: Long, scrollState: Any?, properties: Any?,
        shape: Any?, containerColor: Long, tonalElevation: Float, shadowElevation: Float, content: Any, composer: Any,
        changed: Int, mask: Int) {
        emit(composer) {
            androidx.compose.material3.DropdownMenu(expanded, { onDismiss.invoke() }, q_2.real(modifier),
                content = F0.scoped<androidx.compose.foundation.layout.ColumnScope>(content))
        }
    }

    @JvmStatic
    fun b(text: Any, onClick: Function0<*>, modifier: Any?, enabled: Boolean, leadingIcon: Any?, trailingIcon: Any?,
        composer: Any, changed: Int, mask: Int) {
        emit(composer) {
            DropdownMenuItem(
                text = slot(text)!!, onClick = { onClick.invoke() }, modifier = q_2.real(modifier),
                leadingIcon = slot(leadingIcon), trailingIcon = slot(trailingIcon), enabled = enabled || isDefault(mask, 3),
            )
        }
    }
}

// Stand-in names: material3's FilterChip (C0.S_2.b: selected, onClick, label, modifier, enabled,
// leading icon, trailing icon, shape, colors) and Switch (C0.g3_2.a: checked, onCheckedChange,
// modifier, enabled, colors) under the minified names, then the composer and changed/default words.
package C0

import F0.emit
import F0.isDefault
import F0.slot
import V0.q_2
import androidx.compose.material3.FilterChip
import androidx.compose.material3.Switch
import androidx.compose.runtime.Composer

@Suppress("UNCHECKED_CAST")
object S_2 {
    /** Read by SlotContentLambda for the class's initialisation only (nothing is done with it). */
    @JvmField val a: Any = Unit

    @JvmStatic
    fun b(selected: Boolean, onClick: Function0<*>, label: Any, modifier: Any?, enabled: Boolean, leading: Any?,
        trailing: Any?, shape: Any?, colors: Any?, composer: Any, changed: Int, mask: Int) {
        emit(composer) {
            FilterChip(
                selected, onClick as () -> Unit, slot(label)!!, q_2.real(modifier), enabled || isDefault(mask, 4),
                leadingIcon = slot(leading), trailingIcon = slot(trailing),
            )
        }
    }
}

@Suppress("UNCHECKED_CAST")
object g3_2 {
    @JvmStatic
    fun a(checked: Boolean, onChange: Function1<*, *>?, modifier: Any?, enabled: Boolean, colors: Any?,
        composer: Any, changed: Int, mask: Int) {
        emit(composer) {
            Switch(checked, onChange as ((Boolean) -> Unit)?, q_2.real(modifier), enabled = enabled || isDefault(mask, 4))
        }
    }
}

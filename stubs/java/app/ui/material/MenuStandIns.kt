// Stand-in names that ComposeBlockLambda's menus call: material3's DropdownMenuItem (MenuItems.dropdownItem,
// C0.r_2.b's arguments) and the scroller's delta lambda read through its updated state (StateCallLambda
// kind 1, kind 0's library part, no app caller).
package app.ui.material

import androidx.compose.runtime.State

object MenuItems {
    @JvmStatic
    fun dropdownItem(text: Any, onClick: () -> Unit, modifier: Any?, enabled: Boolean, leadingIcon: Any?, trailingIcon: Any?,
        composer: Any, changed: Int, mask: Int) = C0.r_2.b(text, onClick, modifier, enabled, leadingIcon, trailingIcon, composer, changed, mask)
}

class StateCallLambda(val state: State<(Float) -> Float>, val kind: Int) : (Float) -> Float {
    override fun invoke(delta: Float): Float = state.value(delta)
}

// Stand-in names of foundation's context menu popup that app/contextmenu's decompiled parts call
// (ContextMenuContentHost, ContextMenuDefaults, MenuContentInvoker; no app caller builds the menu):
// h.c, the menu item (foundation's ContextMenuItem, with the app's colours as foundation's); d_2, an
// added item's content (its label read, then the default item lambda, ContextMenuDefaults.defaultContent).
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package app.contextmenu

import androidx.compose.ui.graphics.Color
import androidx.compose.runtime.Composable

object h {
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun c(label: String, enabled: Boolean, colors: ContextMenuColors, modifier: Any?, leadingIcon: Any?, onClick: Function0<*>,
        composer: Any, changed: Int) = F0.emit(composer) {
        androidx.compose.foundation.contextmenu.ContextMenuItem(
            label, enabled, foundationColors(colors), V0.q_2.real(modifier),
            leadingIcon as (@Composable (Color) -> Unit)?, onClick as () -> Unit,
        )
    }

    /** The app's menu colours as foundation's. */
    private fun foundationColors(colors: ContextMenuColors) = androidx.compose.foundation.contextmenu.ContextMenuColors(
        Color(colors.backgroundColor.toULong()), Color(colors.textColor.toULong()), Color(colors.iconColor.toULong()),
        Color(colors.disabledTextColor.toULong()), Color(colors.disabledIconColor.toULong()),
    )
}

class d_2(private val label: Any, private val host: ContextMenuContentHost, private val leading: Any?, private val onClick: Function0<*>) :
    Function3<Any?, Any?, Any?, Any?> {
    override fun invoke(colors: Any?, composer: Any?, changed: Any?): Any? {
        val text = P0.call(label, composer, 0) as String
        ContextMenuDefaults.defaultContent.invoke(V0.n_2.a, text, true, colors, leading, onClick, F0.I_2.real(composer), 0)
        return Unit
    }
}

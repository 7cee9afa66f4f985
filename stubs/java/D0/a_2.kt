// Stand-in name: an R8-merged composable lambda of foundation's context menu under the minified name
// (D0.a_2(kind)); kind 2 is the menu's separator (ContextMenuDefaults.alternateContent): a full-width
// line of the spec's height in the icon colour, with the spec's vertical padding.
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package D0

import androidx.compose.foundation.background
import androidx.compose.foundation.contextmenu.ContextMenuSpec
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

class a_2(private val kind: Int) : Function3<Any?, Any?, Any?, Any?> {
    override fun invoke(colors: Any?, composer: Any?, changed: Any?): Any? {
        if (kind != 2) throw IllegalArgumentException("a_2 kind $kind")
        val iconColor = Color((colors as app.contextmenu.ContextMenuColors).iconColor.toULong())
        F0.emit(composer!!) {
            Box(
                Modifier.padding(vertical = ContextMenuSpec.DividerVerticalPadding).fillMaxWidth()
                    .height(ContextMenuSpec.DividerHeight).background(iconColor),
            )
        }
        return Unit
    }
}

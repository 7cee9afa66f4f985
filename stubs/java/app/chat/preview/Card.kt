// Stand-in name: material3's Surface under the invented name the settings list's destination cards call
// (Card.card: modifier, shape, colour, content colour, tonal and shadow elevation, border, then the
// content, which gets a Column's scope, and the composer, changed and default mask: bit 3 the content
// colour left to its default).
package app.chat.preview

import androidx.compose.foundation.layout.Column
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.Surface
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.dp

object Card {
    @JvmStatic
    fun card(modifier: Any?, shape: Shape, color: Long, contentColor: Long, tonalElevation: Float, shadowElevation: Float,
        border: c0.I_2?, content: Any, composer: Any, changed: Int, mask: Int) = F0.emit(composer) {
        Surface(V0.q_2.real(modifier), shape, Color(color.toULong()),
            if (F0.isDefault(mask, 3)) LocalContentColor.current else Color(contentColor.toULong()),
            tonalElevation.dp, shadowElevation.dp, border?.stroke) {
            Column { P0.call(content, this, currentComposer, 0) }
        }
    }
}

// Stand-in name: material3's ButtonDefaults under the minified name CameraPanelContent uses (C0.y_2:
// a the object, a(…) buttonColors(container, content, disabled container, disabled content), then
// the composer and the default mask, a colour left to its default where its bit is set).
package C0

import F0.isDefault
import androidx.compose.material3.ButtonColors
import androidx.compose.material3.ButtonDefaults
import androidx.compose.ui.graphics.Color

object y_2 {
    @JvmField val a: ButtonDefaults = ButtonDefaults

    @JvmStatic
    fun a(container: Long, content: Long, disabledContainer: Long, disabledContent: Long, composer: Any, mask: Int): ButtonColors {
        fun color(value: Long, bit: Int) = if (isDefault(mask, bit)) Color.Unspecified else Color(value.toULong())
        lateinit var colors: ButtonColors
        F0.emit(composer) {
            colors = ButtonDefaults.buttonColors().copy(color(container, 0), color(content, 1), color(disabledContainer, 2), color(disabledContent, 3))
        }
        return colors
    }
}

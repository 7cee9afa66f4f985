// Stand-in name: material3's Icon under the minified name (C0.x0_2.b): image vector (h1.f_2 or a
// real ImageVector), content description, modifier, tint, then the composer, changed and default
// mask.
package C0

import F0.emit
import F0.isDefault
import V0.q_2
import androidx.compose.material3.Icon
import androidx.compose.material3.LocalContentColor
import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector

object x0_2 {
    @JvmStatic
    fun b(icon: Any, description: String?, modifier: Any?, tint: Long, composer: Any, changed: Int, mask: Int) {
        val vector = if (icon is h1.f_2) icon.vector else icon as ImageVector
        emit(composer) {
            Icon(vector, description, q_2.real(modifier), if (isDefault(mask, 3)) LocalContentColor.current else Color(tint.toULong()))
        }
    }
}

// Stand-in name: a material icon getter under the minified name the AI hub calls for its AI badge
// and "Ask" tile, handing on to the extended material icon set.
package A4

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.AutoAwesome
import androidx.compose.ui.graphics.vector.ImageVector

object f0_2 {
    fun a(): ImageVector = Icons.Filled.AutoAwesome
}

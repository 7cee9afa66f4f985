// Stand-in name: a material icon getter under the minified name the AI hub calls for its "Find"
// tile (glasses search), handing on to the extended material icon set.
package A4

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Search
import androidx.compose.ui.graphics.vector.ImageVector

object Q4_2 {
    fun a(): ImageVector = Icons.Filled.Search
}

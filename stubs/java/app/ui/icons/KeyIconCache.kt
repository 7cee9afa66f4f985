// Stand-in name: the built-once holder of material's Filled.Key icon, which ComposeBlockLambda's
// settings row builds on first use.
package app.ui.icons

import androidx.compose.ui.graphics.vector.ImageVector

object KeyIconCache {
    var icon: ImageVector? = null
}

// Stand-in names: app/compose's ComposeSwitchFunction2 (no file builds it) in the invented dialect: the tab labels' weights.
package app.text.style

import androidx.compose.ui.text.font.FontWeight

object FontWeightValue {
    @JvmField val emphasized: FontWeight = FontWeight.SemiBold
    @JvmField val regular: FontWeight = FontWeight.Normal
}

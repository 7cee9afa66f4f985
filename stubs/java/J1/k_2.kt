// Stand-in name: Compose's FontWeight under the minified name the AI hub's title uses; V is the
// semi-bold weight.
package J1

import androidx.compose.ui.text.font.FontWeight

object k_2 {
    val V: FontWeight = FontWeight.SemiBold
}

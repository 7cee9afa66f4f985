// Stand-in name: Compose's FontWeight under the minified name the AI hub's title uses; V is the
// semi-bold weight, U the medium one (the decompiled screens' titles).
package J1

import androidx.compose.ui.text.font.FontWeight

object k_2 {
    @JvmField
    val R: FontWeight = FontWeight.Normal

    @JvmField
    val U: FontWeight = FontWeight.Medium

    @JvmField
    val V: FontWeight = FontWeight.SemiBold
}

// Stand-in name: Compose's KeyboardOptions under its minified name (app.ui.overlay.O_2) with R8's
// synthetic constructor (keyboard type, default mask): 0 leaves the type unspecified, 5 is Uri,
// 7 Password.
package app.ui.overlay

import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.ui.text.input.KeyboardType

class O_2(keyboardType: Int, mask: Int) {
    val options: KeyboardOptions = when (keyboardType) {
        5 -> KeyboardOptions(keyboardType = KeyboardType.Uri)
        7 -> KeyboardOptions(keyboardType = KeyboardType.Password)
        else -> KeyboardOptions.Default
    }
}

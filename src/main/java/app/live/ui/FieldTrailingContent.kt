package app.live.ui

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Lock
import androidx.compose.material3.Icon
import androidx.compose.material3.LocalContentColor
import androidx.compose.runtime.Composable

/** The stream-key field's trailing lock, dimmed while the form is not [enabled]. */
class FieldTrailingContent(val kind: Int, val enabled: Boolean) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        Icon(Icons.Filled.Lock, "Stream key", tint = LocalContentColor.current.copy(alpha = if (enabled) 1f else 0.38f))
    }
}

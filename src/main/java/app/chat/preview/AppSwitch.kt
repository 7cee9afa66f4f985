package app.chat.preview

import androidx.compose.material3.Switch
import androidx.compose.runtime.Composable

/** The app's on/off switch (the settings cards' toggles). */
object AppSwitch {
    @Composable
    operator fun invoke(checked: Boolean, onCheckedChange: (Boolean) -> Unit) {
        Switch(checked, onCheckedChange)
    }
}

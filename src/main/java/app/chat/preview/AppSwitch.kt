package app.chat.preview

import androidx.compose.material3.Switch
import androidx.compose.runtime.Composable

/** The app's on/off switch (the settings cards' toggles). */
object AppSwitch {
    @Composable
    operator fun invoke(checked: Boolean, onCheckedChange: (Boolean) -> Unit) {
        Switch(checked, onCheckedChange)
    }

    /** The thumb's size change while pressed (applyScale): none, it snaps. */
    @JvmField val compactSpec: androidx.compose.animation.core.AnimationSpec<Float> = androidx.compose.animation.core.SnapSpec()
}

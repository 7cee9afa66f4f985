package app.live.ui

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.darkColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

/**
 * The app's theme: `AppTheme { content }` shows content in the app's colours. Only the members
 * the screens in the build call are written; add the others (gaps-ui.md lists them) as their
 * screens are joined.
 */
object AppTheme {
    /** The accent colour (buttons, selections). */
    val Accent = Color(0xFF2FA9FF)

    @Composable
    operator fun invoke(content: @Composable () -> Unit) {
        MaterialTheme(colorScheme = darkColorScheme(primary = Accent), content = content)
    }
}

/** The theme's accent colour under the name the settings screen uses. */
val AppThemeColor: Color = AppTheme.Accent

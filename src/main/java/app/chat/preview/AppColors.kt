package app.chat.preview

import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.ui.text.TextStyle

/** The text styles of the account and reward rows (the caption under a row's title). */
class TextStyles(val caption: TextStyle)

/** The colours and text styles the account and reward rows read. */
object AppColors {
    /** The row text styles, from the app theme's typography (caption = bodySmall). */
    val localTextStyles = Styles

    object Styles {
        val current: TextStyles
            @Composable @ReadOnlyComposable get() = TextStyles(MaterialTheme.typography.bodySmall)
    }
}

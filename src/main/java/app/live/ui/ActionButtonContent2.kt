/*
 * Draws an action button's label, picking the text by kind and casting the state's value to what
 * that kind expects: Boolean for 0, LiveStats for 1, String for 2, and a nullable String
 * otherwise.
 */
package app.live.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import app.chat.preview.AppColors
import app.chat.preview.Text
import chat.LiveStats

class ActionButtonContent2(
    val state: State<*>,
    val kind: Int,
) : @Composable (Any) -> Unit {
    @Composable
    override operator fun invoke(scope: Any) {
        when (kind) {
            0 -> Text(
                if (state.value as Boolean) "Waiting for Instagram…" else "Connect / resume",
            )

            1 -> {
                val st = state.value as LiveStats
                Text(if (st.collectedToday) "Collected today" else "Collect daily · +25 XP")
            }

            2 -> Text(state.value as String, style = AppColors.localTextStyles.current.caption)
            else -> {
                // A null value shows the fixed fallback text, while a value v reads "Unlock · v".
                Text(
                    (state.value as String?)?.let { "Unlock · $it" }
                        ?: "Available through Google Play testing",
                )
            }
        }
    }
}

/*
 * Lazy-list row content that draws option i as a radio row, marked selected when its id equals
 * selectedId's value.
 */
package app.live.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import app.chat.preview.AppRadioRow
import app.chat.preview.Text
import app.live.LiveViewModel

class OptionRowContent(
    val options: List<Pair<String, String>>,
    val viewModel: LiveViewModel,
    val onClick: () -> Unit,
    val selectedId: State<String?>,
) : (@Composable (LazyItemScope, Int) -> Unit) {
    @Composable
    override operator fun invoke(scope: LazyItemScope, i: Int) {
        val (id, label) = options[i]
        val sel = selectedId.value == id
        // Mode 0 stores the id as the TikTok category and then calls onClick; the remember keys
        // rebuild the action only when viewModel, id or onClick change.
        val click = remember(viewModel, id, onClick) {
            SettingsClickAction(viewModel, id, onClick, 0)
        }
        AppRadioRow(sel, click, { Text(label) })
    }
}

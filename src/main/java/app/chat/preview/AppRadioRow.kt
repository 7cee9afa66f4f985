package app.chat.preview

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.selection.selectable
import androidx.compose.material3.RadioButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

/** A radio button and its label in one selectable row (the settings cards' choices). */
object AppRadioRow {
    @Composable
    operator fun invoke(selected: Boolean, onClick: () -> Unit, label: @Composable () -> Unit) {
        Row(Modifier.selectable(selected, onClick = onClick), verticalAlignment = Alignment.CenterVertically) {
            RadioButton(selected, onClick)
            label()
        }
    }
}

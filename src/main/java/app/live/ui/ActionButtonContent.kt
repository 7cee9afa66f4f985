/*
 * Supplies the inner content of three buttons, and the index chooses which label is drawn from one
 * shared state. Index 0 and any index other than 1 read the state as a Boolean and switch between
 * a busy label and an idle label. Index 1 reads it as a list: an empty list shows an add icon and
 * a first-connection prompt, and a non-empty list shows an accounts icon and a manage label. Each
 * branch casts the value with `as`, so a state of the wrong type for its index throws
 * ClassCastException.
 */
package app.live.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.AddCircle
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.icons.connectedAccountsIcon

// Button labels; the state holds a Boolean for cases 0 and 2 and a List for case 1.
class ActionButtonContent(
    val state: MutableState<*>,
    val index: Int,
) : @Composable (RowScope) -> Unit {

    @Composable
    override fun invoke(scope: RowScope) {
        when (index) {
            0 -> Text(text = if (state.value as Boolean) "Translating…" else "Translate text")
            1 -> {
                Icon(
                    imageVector = if ((state.value as List<*>).isEmpty()) {
                        Icons.Filled.AddCircle
                    } else {
                        connectedAccountsIcon()
                    },
                    contentDescription = null,
                    modifier = Modifier.size(17.dp),
                )
                // A fixed 6 dp gap keeps the 17 dp icon apart from its label in the same row.
                Spacer(Modifier.width(6.dp))
                Text(
                    text = if ((state.value as List<*>).isEmpty()) {
                        "Connect your first platform"
                    } else {
                        "Manage connected accounts"
                    },
                    fontSize = 13.sp,
                )
            }
            else -> Text(text = if (state.value as Boolean) "Hide rewards" else "View rewards")
        }
    }
}

/*
 * Card body for live settings, chosen by kind and driven by the shared flag state. Kinds 0 and 1
 * draw a labelled switch for mature audience or for discovery, kind 2 lists the Orientation values
 * and any other kind lists the CameraSource values as radio rows. The flag holds a Boolean for the
 * switches and the selected enum value for the radio lists. Switch toggles go straight to
 * view-model setters, and radio clicks go through ChoiceClickAction; the code here only reads
 * flag.
 */
package app.live.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.chat.preview.AppColors
import app.chat.preview.AppRadioRow
import app.chat.preview.AppSwitch
import app.chat.preview.ChoiceClickAction
import app.chat.preview.Text
import app.live.LiveViewModel
import chat.CameraSource
import chat.Orientation

class SettingsCardContent(
    val viewModel: LiveViewModel,
    val flag: MutableState<*>,
    val kind: Int,
) : (@Composable (Any) -> Unit) {
    @Composable
    override operator fun invoke(scope: Any) {
        when (kind) {
            0 -> {
                Row(
                    modifier = Modifier.fillMaxWidth().padding(14.dp),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    // Weight 1f lets the label take the remaining width, which pushes the switch
                    // to the row's end.
                    Text("TikTok mature audience", modifier = Modifier.weight(1f))
                    val v = flag.value as Boolean
                    // The method reference is remembered per viewModel, so the switch receives the
                    // same callback instance across recompositions.
                    val cb = remember(viewModel) { viewModel::setMature }
                    AppSwitch(v, cb)
                }
            }
            1 -> {
                Column(modifier = Modifier.fillMaxWidth().padding(14.dp)) {
                    Row(verticalAlignment = Alignment.CenterVertically) {
                        Text("Appear in Live discovery", modifier = Modifier.weight(1f))
                        val v = flag.value as Boolean
                        val cb = remember(viewModel) { viewModel::setDiscoveryEnabled }
                        AppSwitch(v, cb)
                    }
                    Text(
                        "When enabled, your live account name, platform and title appear " +
                            "in Sampleware's public creator directory.",
                        style = AppColors.localTextStyles.current.caption,
                    )
                }
            }
            2 -> {
                // Selection compares flag.value with each constant by equality, so exactly one row
                // is marked when flag holds one of them and none otherwise.
                for (o in Orientation.values()) {
                    val sel = flag.value == o
                    val cb = remember(viewModel, o.ordinal) {
                        // Each constant gets its own remembered action keyed by its ordinal; 28
                        // here and 27 in the camera list are the first argument handed to
                        // ChoiceClickAction.
                        ChoiceClickAction(28, viewModel, o)
                    }
                    AppRadioRow(sel, cb, { Text(o.name) })
                    Spacer(Modifier.width(6.dp))
                }
            }
            else -> {
                for (b in CameraSource.values()) {
                    val sel = flag.value == b
                    val cb = remember(viewModel, b.ordinal) {
                        ChoiceClickAction(27, viewModel, b)
                    }
                    AppRadioRow(sel, cb, { Text(b.name) })
                    Spacer(Modifier.width(6.dp))
                }
            }
        }
    }
}

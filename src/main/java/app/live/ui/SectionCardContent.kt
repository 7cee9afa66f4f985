/*
 * Draws the body of three different cards inside a column, and the index chooses the card. The
 * three untyped constructor values are cast to suit it. Index 0 emits one dropdown item per
 * language. Index 1 shows the glasses link status, the battery level and, while the glasses are
 * unregistered, a register button. Any other index shows the update card with download, check and
 * notification-settings actions. The caller must pass the values in the order the chosen branch
 * expects, or a cast fails during composition.
 */
package app.live.ui

import android.app.Activity
import android.content.Context

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

import app.glasses.MetaGlassesViewModel
import app.glasses.MetaRegistrationState
import app.update.AppUpdateState
import app.update.UpdateButtonLabels
import app.update.UpdateDownloadLabel
import app.update.startUpdateDownload

// Case 0: language dropdown items; case 1: glasses status card; else: app update card.
@Suppress("UNCHECKED_CAST")
class SectionCardContent(
    val first: Any?,
    val second: Any?,
    val third: Any?,
    val index: Int,
) : @Composable (ColumnScope) -> Unit {

    @Composable
    override fun invoke(scope: ColumnScope) {
        when (index) {
            0 -> {
                val items = first as List<ScannerLanguage>
                val onSelected = second as (String) -> Unit
                val expanded = third as MutableState<Boolean>
                for (item in items) {
                    DropdownMenuItem(
                        text = { Text(text = item.name) },
                        onClick = remember(onSelected, item) {
                            {
                                onSelected(item.code)
                                expanded.value = false
                            }
                        },
                    )
                }
            }
            1 -> {
                val activity = first as android.app.Activity
                val viewModel = second as MetaGlassesViewModel
                val state = third as State<MetaRegistrationState>
                Column(modifier = Modifier.padding(14.dp)) {
                    // Reading state.value inside the column subscribes it to registration changes,
                    // so the status, battery and button redraw when the state updates.
                    val current = state.value
                    Text(
                        text = if (current.connected) {
                            current.deviceName + " · Connected"
                        } else {
                            "Meta glasses · Not connected"
                        },
                        color = if (current.connected) Color.Green else Color.Yellow,
                    )
                    // A null percentage means the level is not known yet, so a hint shows instead.
                    // For example, 80 gives "Battery 80%".
                    val battery = current.batteryPercent
                        ?.let { "Battery ${it}%" }
                        ?: "Battery appears after the glasses link is ready."
                    Text(text = battery, style = MaterialTheme.typography.labelSmall)
                    // The register action is built with index 1 and remembered per activity and
                    // view model, so it is rebuilt only when one of them changes.
                    if (!current.registered) {
                        Button(
                            onClick = remember(activity, viewModel) { MetaGlassesAction(activity, viewModel, 1) },
                            content = LiveButtonLabels.registerGlasses,
                        )
                    }
                }
            }
            else -> {
                val summary = first as String
                // A null update means nothing is offered for download, and the download button is
                // left out entirely.
                val update = second as app.update.AppUpdateState?
                val context = third as android.content.Context
                Column(
                    modifier = Modifier.fillMaxWidth().padding(14.dp),
                    verticalArrangement = Arrangement.spacedBy(8.dp),
                ) {
                    Text(text = "App updates", style = MaterialTheme.typography.titleMedium)
                    Text(text = "Installed: 3.7.2")
                    Text(text = summary, style = MaterialTheme.typography.bodySmall)
                    if (update != null) {
                        Button(
                            onClick = remember(context, update) { { startUpdateDownload(context, update) } },
                        ) {
                            UpdateDownloadLabel(update)
                        }
                    }
                    // The check button and the settings button both go through ContextAction, with
                    // indexes 3 and 4, and each is remembered per context.
                    OutlinedButton(
                        onClick = remember(context) { ContextAction(context, 3) },
                        content = UpdateButtonLabels.checkForUpdates,
                    )
                    Text(
                        text = "Allow update notifications to hear about new releases. Tap an alert to download, then confirm installation. Android may delay checks while asleep or offline.",
                        style = MaterialTheme.typography.bodySmall,
                    )
                    TextButton(
                        onClick = remember(context) { ContextAction(context, 4) },
                        content = UpdateButtonLabels.notificationSettings,
                    )
                }
            }
        }
    }
}

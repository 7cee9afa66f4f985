package app.live.ui

import androidx.activity.compose.LocalActivity
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.live.LiveViewModel
import app.updates.UpdateHelper
import app.wearables.WearablesViewModel

/** The app's screens that its tab host (PickerContent) shows by name. */
object AppScreens {
    /**
     * The Settings tab: the glasses link, the live directory and the app's version with its
     * update check.
     */
    @JvmStatic
    @Composable
    fun showSettingsScreen(wearables: WearablesViewModel, app: LiveViewModel) {
        val context = LocalContext.current
        val activity = LocalActivity.current
        val glasses by wearables.uiState.collectAsState()
        val discovery by app.discoveryEnabledFlow.collectAsState()
        val version = context.packageManager.getPackageInfo(context.packageName, 0).versionName
        Column(
            Modifier.fillMaxSize().verticalScroll(rememberScrollState()).padding(horizontal = 14.dp),
            verticalArrangement = Arrangement.spacedBy(12.dp),
        ) {
            TitleBar("Settings", true)
            SectionCard {
                Text("Meta glasses", fontSize = 18.sp)
                Text(
                    if (glasses.isRegistered) glasses.deviceName + " · connected to Meta AI" else "Not connected",
                    color = MutedText,
                )
                if (activity != null) {
                    if (glasses.isRegistered) {
                        OutlinedButton(onClick = { wearables.startUnregistration(activity) }) { Text("Disconnect glasses") }
                    } else {
                        Button(onClick = { wearables.connect(activity) }) { Text("Connect Meta glasses") }
                    }
                }
            }
            SectionCard {
                Row(verticalAlignment = Alignment.CenterVertically) {
                    Column(Modifier.weight(1f)) {
                        Text("Show me in Live now", fontSize = 18.sp)
                        Text("List my broadcasts in the live directory", color = MutedText, fontSize = 12.sp)
                    }
                    Switch(checked = discovery, onCheckedChange = { app.setDiscoveryEnabled(it) })
                }
            }
            SectionCard {
                Text("Valronor $version", fontSize = 18.sp)
                Button(onClick = { UpdateHelper.scheduleUpdateCheck(context, true) }, modifier = Modifier.fillMaxWidth()) {
                    Text("Check for updates")
                }
            }
        }
    }
}

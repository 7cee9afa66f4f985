package app.live.ui

import android.app.Activity
import android.os.Build
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.Card
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.MutableIntState
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Switch
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.AutoAwesome
import androidx.compose.material.icons.filled.Home
import androidx.compose.material.icons.filled.LiveTv
import androidx.compose.material.icons.filled.Settings
import androidx.compose.material.icons.filled.Videocam
import androidx.compose.material3.Icon
import androidx.compose.material3.NavigationBar
import androidx.compose.material3.NavigationBarItem
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.key
import com.valronor.app.GlassesCamera
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import app.live.LiveViewModel
import app.wearables.WearablesUiState
import app.wearables.WearablesViewModel
import chat.StreamDestination
import com.meta.wearable.dat.core.types.Permission
import com.meta.wearable.dat.core.types.PermissionStatus
import kotlinx.coroutines.launch

// The parts of the settings screens (SettingsScreens.kt) that no file of the tree holds, each in
// its plainest form from its callers.

/** The app's tabs: the kind each one hands PickerContent, its label and icon (Home: the glasses camera). */
private val tabs =
    listOf(
        Triple(0, "Home", Icons.Filled.Home),
        Triple(1, "Assistant", Icons.Filled.AutoAwesome),
        Triple(3, "Stream", Icons.Filled.Videocam),
        Triple(2, "Settings", Icons.Filled.Settings),
        Triple(LIVE_TAB, "Live", Icons.Filled.LiveTv),
    )

/** The Live tab's kind: AppScreens.showLiveScreen, the decompiled live setup screens. */
private const val LIVE_TAB = 10

/**
 * The settings host's tabs (the app's root, com.valronor.app.App): the tab bar, the screen of the
 * chosen tab, and the host's snackbars above the tab bar.
 */
@Composable
fun StreamSettingsTabs(
    selectedTab: MutableIntState,
    snackbarHostState: SnackbarHostState,
    wearables: WearablesViewModel,
    app: LiveViewModel,
    onRequestWearablesPermission: suspend (Permission) -> PermissionStatus,
    onRequestRecordAudioPermission: suspend () -> Unit,
) {
    Scaffold(
        bottomBar = {
            NavigationBar {
                tabs.forEachIndexed { index, (_, label, icon) ->
                    NavigationBarItem(
                        selected = selectedTab.intValue == index,
                        onClick = { selectedTab.intValue = index },
                        icon = { Icon(icon, contentDescription = null) },
                        label = { Text(label) },
                    )
                }
            }
        },
        snackbarHost = { SnackbarHost(snackbarHostState) },
    ) { padding ->
        Box(Modifier.fillMaxSize().padding(padding)) {
            // Each tab is its own group, so switching tabs replaces the screen rather than
            // recomposing one screen's slots with another's.
            key(selectedTab.intValue) {
                val kind = tabs[selectedTab.intValue].first
                if (kind == 0) {
                    GlassesCamera(wearables, app)
                } else if (kind == LIVE_TAB) {
                    AppScreens.showLiveScreen(app)
                } else {
                    PickerContent(wearables, app, 0, kind).invoke(currentComposer, 0)
                }
            }
        }
    }
}

/** The glasses' registration and devices, with the button that connects them through Meta AI. */
@Composable
fun WearablesDevicePermissionPanel(state: WearablesUiState, onSearchForDevices: () -> Unit) {
    Column(modifier = Modifier.fillMaxWidth().padding(16.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
        Text(state.deviceName, style = MaterialTheme.typography.titleMedium)
        Text(
            when {
                state.isRegistered && state.hasActiveDevice -> "Connected"
                state.isRegistered -> "Registered, ${state.devices.size} device(s) found"
                state.isRegistering -> "Waiting for Meta AI approval"
                else -> "Not connected"
            },
        )
        state.batteryLevel?.let { Text("Battery $it%") }
        if (state.isFirmwareUpdateRequired) Text("Update the glasses in Meta AI.")
        Button(onClick = onSearchForDevices, enabled = !state.isRegistering) {
            Text(if (state.isRegistered) "Allow camera access" else "Connect Meta glasses")
        }
    }
}

/** The app's name and version. */
@Composable
fun MetadataSection() {
    val context = LocalContext.current
    val version = runCatching { context.packageManager.getPackageInfo(context.packageName, 0).versionName }
        .getOrNull() ?: "unknown"
    Card {
        Column(modifier = Modifier.fillMaxWidth().padding(16.dp), verticalArrangement = Arrangement.spacedBy(4.dp)) {
            Text("About", style = MaterialTheme.typography.titleMedium)
            Text("Valronor $version")
            Text("Android ${Build.VERSION.RELEASE}")
        }
    }
}

/**
 * The live session: its status, the connected destinations (each with its chat status and
 * whether it goes live) and the Go live / End live controls.
 */
@Composable
fun LiveSessionPanel(
    activity: Activity?,
    app: LiveViewModel,
    chatStatuses: Map<String, String>,
    status: String,
    targets: List<StreamDestination>,
) {
    Column(modifier = Modifier.fillMaxWidth().padding(16.dp), verticalArrangement = Arrangement.spacedBy(10.dp)) {
        Text("Live session", style = MaterialTheme.typography.titleMedium)
        Text(status)
        if (targets.isEmpty()) Text("No destinations connected.")
        targets.forEach { target ->
            Row(verticalAlignment = Alignment.CenterVertically) {
                Column(modifier = Modifier.weight(1f)) {
                    Text(target.name)
                    Text(listOfNotNull(target.platform.label, chatStatuses[target.id]).joinToString(" \u00b7 "))
                }
                Switch(checked = target.enabled, onCheckedChange = { app.toggleDestination(target.id) })
            }
        }
        Row(horizontalArrangement = Arrangement.spacedBy(10.dp)) {
            Button(onClick = { app.prepareLive() }) { Text("Go live") }
            OutlinedButton(onClick = { app.stopBroadcast() }) { Text("End live") }
        }
    }
}

/**
 * Settings actions: announce the user's LIVE in the live directory, and export the creator
 * progress as JSON to a file the user picks (ExportProgressJob).
 */
@Composable
fun SettingsActions(app: LiveViewModel) {
    val discovery by app.discoveryEnabledFlow.collectAsState()
    val context = LocalContext.current
    val scope = rememberCoroutineScope()
    val stats = app.billingStore.statsFlow.collectAsState()
    val export = rememberLauncherForActivityResult(ActivityResultContracts.CreateDocument("application/json")) { uri ->
        if (uri != null) scope.launch { ExportProgressJob(app, context.applicationContext, uri, stats)(this) }
    }
    // RegistrationStepAction 1 launches the document picker with the export's file name.
    val exportStep = remember(export) { RegistrationStepAction(c.g_2(export), 1) }
    Card {
        Row(modifier = Modifier.fillMaxWidth().padding(16.dp), verticalAlignment = Alignment.CenterVertically) {
            Text("Show my LIVE to other creators", modifier = Modifier.weight(1f))
            Switch(checked = discovery, onCheckedChange = { app.setDiscoveryEnabled(it) })
        }
        OutlinedButton(onClick = { exportStep.invoke() }, modifier = Modifier.padding(16.dp, 0.dp, 16.dp, 16.dp)) {
            Text("Creator progress")
        }
    }
}

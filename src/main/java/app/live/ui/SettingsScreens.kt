/*
 * Builds the Compose settings screens for a live-streaming app: a scrollable settings form, an AI
 * chat section, a camera preview gate and a host that handles permission requests and snackbars.
 * Data flows one way. Collected LiveViewModel and WearablesViewModel flows decide what is
 * selected, and each control's callback calls a view-model setter. The screens keep little state
 * of their own beyond draft text and a scanner flag. CameraPermissionGate binds a CameraX preview
 * to the current lifecycle owner and rebinds it whenever live or front changes, while
 * StreamSettingsWithPermissions owns the SnackbarHostState and the effects that react to wearables
 * events.
 */
@file:JvmName("SettingsScreens")

package app.live.ui

import android.Manifest
import android.content.pm.PackageManager
import android.view.ViewGroup
import androidx.activity.compose.LocalActivity
import androidx.camera.core.CameraSelector
import androidx.camera.core.Preview
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.camera.view.PreviewView
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.Send
import androidx.compose.material3.Button
import androidx.compose.material3.Card
import androidx.compose.material3.FilterChip
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.RadioButton
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.compose.LocalLifecycleOwner
import chat.CameraSource
import capture.getFrameRates
import app.live.LiveViewModel
import chat.Orientation as StreamOrientation
import capture.getResolutionLabels
import app.live.platforms.PlatformsList
import app.theme.ColorPalette
import com.meta.wearable.dat.core.types.Permission as WearablesPass
import com.meta.wearable.dat.core.types.PermissionStatus
import app.wearables.WearablesViewModel

val SettingsDefaultSelection = 0

val SettingsAccentColor = AppThemeColor

/** Scrollable stream settings: camera source, stream format, title, voices, platforms and session controls. */
@Composable
fun StreamSettingsContent(wearables: WearablesViewModel, app: LiveViewModel) {
    // Each collected flow recomposes the form when it emits; devId also decides which resolution
    // labels and frame rates are offered further down.
    val devId by app.captureSourceFlow.collectAsState()
    val orientation by app.captureOrientationFlow.collectAsState()
    val quality by app.captureQualityFlow.collectAsState()
    val frameRate by app.captureFpsFlow.collectAsState()
    val markupHotwords by app.markupHotwords.collectAsState()
    val markupApp by app.broadcastTitleFlow.collectAsState()
    val wearablesUi by wearables.uiState.collectAsState()
    // LocalActivity may give null when the host is not an activity; the device search callback
    // below then does nothing because of the let.
    val activity = LocalActivity.current

    Column(
        modifier =
            Modifier
                .fillMaxSize()
                .verticalScroll(rememberScrollState())
                .padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(18.dp),
    ) {
        Text("Studio settings", style = MaterialTheme.typography.headlineSmall)

        SettingsSection("Camera source") {
            // One radio row per enum entry; the checked row follows the collected devId, so it
            // moves only after the view model emits the new source.
            CameraSource.entries.forEach { source ->
                Row(verticalAlignment = Alignment.CenterVertically) {
                    RadioButton(selected = devId == source, onClick = { app.setCaptureSource(source) })
                    Text(source.name)
                }
            }
        }
        // The device permission panel is composed only while this source is selected; choosing
        // another source removes it from composition.
        if (devId == CameraSource.META_GLASSES) {
            Card {
                WearablesDevicePermissionPanel(
                    state = wearablesUi,
                    onSearchForDevices = { activity?.let { wearables.connect(it) } },
                )
            }
        }
        SettingsSection("Stream orientation") {
            StreamOrientation.entries.forEach { option ->
                Row(verticalAlignment = Alignment.CenterVertically) {
                    RadioButton(selected = orientation == option, onClick = { app.setStreamOrientation(option) })
                    Text(option.name)
                }
            }
        }
        SettingsSection("Quality") {
            // If the current quality string is not among the labels for the selected source, no
            // row shows as selected.
            getResolutionLabels(devId).forEach { preset ->
                Row(verticalAlignment = Alignment.CenterVertically) {
                    RadioButton(selected = quality == preset, onClick = { app.setQuality(preset) })
                    Text(preset)
                }
            }
        }
        SettingsSection("Frame rate") {
            // Each rate is compared with frameRate by equality and labelled with an fps suffix, so
            // a rate of 30 reads "30 fps".
            getFrameRates(devId).forEach { rate ->
                Row(verticalAlignment = Alignment.CenterVertically) {
                    RadioButton(selected = frameRate == rate, onClick = { app.setFrameRate(rate) })
                    Text("$rate fps")
                }
            }
        }
        Card {
            Row(modifier = Modifier.padding(16.dp), verticalAlignment = Alignment.CenterVertically) {
                Text("Wireless overlays", modifier = Modifier.weight(1f))
                Switch(checked = markupHotwords, onCheckedChange = { app.setMarkupHotwords(it) })
            }
        }

        // Every keystroke goes straight to setTitle, and the field shows whatever
        // broadcastTitleFlow emits back, so the view model decides the text that is kept.
        OutlinedTextField(
            value = markupApp,
            onValueChange = app::setTitle,
            modifier = Modifier.fillMaxWidth(),
            label = { Text("Stream title") },
        )

        val hotwordsText by app.hotwordsText.collectAsState()
        val voices by app.voices.collectAsState()
        val voice by app.voice.collectAsState()
        // The draft voice name lives only in composition; remember, unlike rememberSaveable, loses
        // it on a configuration change.
        var newVoice by remember { mutableStateOf("") }

        OutlinedTextField(
            value = newVoice,
            onValueChange = { newVoice = it },
            modifier = Modifier.fillMaxWidth(),
            label = { Text("New voice") },
        )

        // Adds the draft and then clears it; the button is disabled while the draft is empty or
        // whitespace only, so blank names never reach addVoice.
        Button(
            onClick = {
                app.addVoice(newVoice)
                newVoice = ""
            },
            enabled = newVoice.isNotBlank(),
        ) {
            Text("Add")
        }

        // Each voice destructures into an id and a label; the chip whose id equals the selected
        // voice is highlighted, and tapping a chip selects its id.
        voices.forEach { (id, label) ->
            FilterChip(selected = voice == id, onClick = { app.selectVoice(id) }, label = { Text(label) })
        }

        Card {
            OutlinedTextField(
                value = hotwordsText,
                onValueChange = { app.setHotwordsText(it) },
                modifier = Modifier.fillMaxWidth().padding(16.dp),
                label = { Text("Commentary trigger words") },
            )
        }
        Card {
            Text("Platforms", modifier = Modifier.padding(16.dp), style = MaterialTheme.typography.titleMedium)
        }
        PlatformsList()

        val minMark by app.minMark.collectAsState()
        Card {
            Column(modifier = Modifier.padding(16.dp), verticalArrangement = Arrangement.spacedBy(10.dp)) {
                Text("Min mark duration (seconds)")
                Text("Markups shorter than this are not committed.")
                // Input that does not parse as a Double, such as an empty field or "abc", is
                // ignored, and because the value comes from minMark.toString(), the field then
                // shows the last accepted number again; typing "2.5" sets 2.5.
                OutlinedTextField(
                    value = minMark.toString(),
                    onValueChange = { value -> value.toDoubleOrNull()?.let { app.setMinMark(it) } },
                    modifier = Modifier.fillMaxWidth(),
                )
            }
        }
        MetadataSection()

        // Connection state, destinations and status message are collected here and handed to
        // LiveSessionPanel as plain values, so that panel recomposes when any of them changes.
        val liveState by app.connectionState.collectAsState()
        val liveTargets by app.connectedDestinations.collectAsState()
        val liveStatus by app.statusMessageFlow.collectAsState()
        Card {
            LiveSessionPanel(activity, app, liveState, liveStatus, liveTargets)
        }
        SettingsActions(app)
        Spacer(Modifier.height(24.dp))
    }
}

@Composable
fun AiSettingsSection(app: LiveViewModel) {
    // configured supplies the messages listed below, and error, when true, disables sending.
    val configured by app.queuedChannelsFlow.collectAsState()
    val error by app.sessionBusyFlow.collectAsState()
    var key by remember { mutableStateOf("") }
    // While true, the whole section is replaced by the scanner; with remember, it returns to false
    // if this composable leaves composition.
    var scanning by remember { mutableStateOf(false) }

    if (scanning) {
        // The scanner replaces this section until it is dismissed.
        LiveCodeFragment(onDone = { scanning = false })
        return
    }

    Column(modifier = Modifier.fillMaxSize().padding(16.dp)) {
        Text("Valronor AI", style = MaterialTheme.typography.headlineSmall)

        Text(
            "AI replies use the Streamwears service. Live Text reads and translates on " +
                "this phone; language models download when needed. End LIVE before " +
                "opening the scanner.",
            color = ColorPalette.hintText,
        )

        Button(
            onClick = { scanning = true },
            modifier = Modifier.fillMaxWidth().padding(top = 10.dp),
        ) {
            Text("Scan LiveCode QR")
        }

        // weight(1f) gives the message list the space left between the header and the input row,
        // which keeps the input row at the bottom.
        LazyColumn(
            modifier = Modifier.weight(1f).fillMaxWidth(),
            verticalArrangement = Arrangement.spacedBy(10.dp),
            contentPadding = PaddingValues(vertical = 14.dp),
        ) {
            // Each message is rendered as its text.
            items(configured) { message -> Text(message.text) }
        }

        Row(verticalAlignment = Alignment.CenterVertically) {
            OutlinedTextField(
                value = key,
                onValueChange = { key = it },
                modifier = Modifier.weight(1f),
                placeholder = { Text("Message") },
                maxLines = 4,
            )

            // Sends the draft and clears it; enabled only when the draft has non-blank text and
            // error is false.
            IconButton(
                onClick = {
                    app.sendAiMessage(key)
                    key = ""
                },
                enabled = key.isNotBlank() && !error,
            ) {
                Icon(Icons.AutoMirrored.Filled.Send, contentDescription = "Send")
            }
        }
    }
}

/** Phone camera preview; shows a notice instead while camera permission is missing. */
@Composable
fun CameraPermissionGate(
    live: Boolean,
    front: Boolean,
    onStreamState: (PreviewView.StreamState) -> Unit = {},
) {
    val context = LocalContext.current
    val lifecycleOwner = LocalLifecycleOwner.current
    // Permission is read on each recomposition rather than observed, and the early return skips
    // all camera setup, so a grant made elsewhere shows the preview only after this composable
    // recomposes.
    if (ContextCompat.checkSelfPermission(context, Manifest.permission.CAMERA) !=
        PackageManager.PERMISSION_GRANTED
    ) {
        Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
            Text(
                "Allow camera access to use the phone camera.",
                color = ColorPalette.warningText,
            )
        }

        return
    }

    // One PreviewView per context, kept across recompositions, so the observer effect, the camera
    // binding and AndroidView all use the same view.
    val previewView =
        remember(context) {
            PreviewView(context).apply {
                layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
                scaleType = PreviewView.ScaleType.FILL_CENTER
            }
        }
    // Keeps the newest callback without restarting the observer effect each time the caller passes
    // a new lambda.
    val currentOnStreamState by rememberUpdatedState(onStreamState)

    // The observer is tied to the lifecycle owner and removed on dispose, so a new view or owner
    // does not leave an old observer attached.
    DisposableEffect(previewView, lifecycleOwner) {
        val observer = Observer<PreviewView.StreamState> { currentOnStreamState(it) }
        previewView.previewStreamState.observe(lifecycleOwner, observer)
        onDispose { previewView.previewStreamState.removeObserver(observer) }
    }

    // Rekeyed on live and front, so each change disposes the old binding and binds again; flipping
    // front from false to true unbinds the back camera and binds DEFAULT_FRONT_CAMERA.
    DisposableEffect(context, lifecycleOwner, live, front) {
        val providerFuture = ProcessCameraProvider.getInstance(context)
        // Set in onDispose, so a provider that becomes ready after this effect was replaced does
        // not bind a stale camera; both the listener and onDispose run on the main thread.
        var disposed = false
        providerFuture.addListener(
            {
                if (disposed) return@addListener
                val provider = providerFuture.get()
                // Clears any earlier bindings on this provider first; when live is false nothing
                // is bound again, which stops the preview.
                provider.unbindAll()
                if (live) {
                    val preview = Preview.Builder().build()
                    preview.setSurfaceProvider(previewView.surfaceProvider)
                    val selector = if (front) CameraSelector.DEFAULT_FRONT_CAMERA else CameraSelector.DEFAULT_BACK_CAMERA
                    provider.bindToLifecycle(lifecycleOwner, selector, preview)
                }
            },
            ContextCompat.getMainExecutor(context),
        )
        onDispose {
            disposed = true
            // If the provider is not ready yet, nothing has been bound, and the disposed flag
            // stops the pending listener instead.
            if (providerFuture.isDone) {
                providerFuture.get().unbindAll()
            }
        }
    }

    // The factory returns the remembered view, so AndroidView hosts the same instance that the
    // camera draws into.
    AndroidView(factory = { previewView }, modifier = Modifier.fillMaxSize())
}

/**
 * Wraps caller content in a card under a title, with 10.dp between children; the content runs in
 * ColumnScope, so it can use column modifiers such as weight.
 */
@Composable
fun SettingsSection(title: String, content: @Composable ColumnScope.() -> Unit) {
    Card {
        Column(
            modifier =
                Modifier
                    .fillMaxWidth()
                    .padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(10.dp),
        ) {
            Text(title, style = MaterialTheme.typography.titleMedium)

            content()
        }
    }
}

/** Settings host: handles wearables permission requests and shows wearables events and status messages as snackbars. */
@Composable
fun StreamSettingsWithPermissions(
    wearables: WearablesViewModel,
    app: LiveViewModel,
    onRequestWearablesPermission: suspend (WearablesPass) -> PermissionStatus,
    onRequestRecordAudioPermission: suspend () -> Unit,
) {
    // Tab index starting at 0, saved across configuration changes; the state object itself is
    // passed down so the tabs can change it.
    val streamPanelState = rememberSaveable { mutableIntStateOf(0) }
    val wearablesUi by wearables.uiState.collectAsState()
    // Kept as a State instead of a delegated value, so ReadyStatusCheck receives the state object
    // itself.
    val cameraConfiguration = app.statusMessageFlow.collectAsState()
    val snackbarHostState = remember { SnackbarHostState() }

    // Keyed on the flag, so the request runs when the flag becomes true and is not repeated while
    // it stays true.
    LaunchedEffect(wearablesUi.shouldRequestCameraPermission) {
        if (wearablesUi.shouldRequestCameraPermission == true) {
            wearables.requestCameraPermission(onRequestWearablesPermission)
        }
    }

    // Keyed on the event id, so each new error shows once; consumeEvent runs only after
    // showSnackbar returns, and if a newer error arrives first, this run is cancelled before
    // consuming the older one.
    LaunchedEffect(wearablesUi.recentError?.id) {
        val event = wearablesUi.recentError ?: return@LaunchedEffect
        snackbarHostState.showSnackbar(event.message)
        wearables.consumeEvent(event.id)
    }

    // Keyed on the message text, so emitting the same text again shows no new snackbar. Blank text
    // and the idle "Ready" mean there is nothing to show.
    LaunchedEffect(cameraConfiguration.value) { ReadyStatusCheck(snackbarHostState, cameraConfiguration)(this) }

    // Only the tabs are themed; the effects above run outside AppTheme.
    AppTheme {
        StreamSettingsTabs(
            streamPanelState,
            snackbarHostState,
            wearables,
            app,
            onRequestWearablesPermission,
            onRequestRecordAudioPermission,
        )
    }
}

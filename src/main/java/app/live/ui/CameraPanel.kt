package app.live.ui

import F0.emit
import android.view.Surface
import androidx.activity.compose.LocalActivity
import androidx.camera.view.PreviewView
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.Menu
import androidx.compose.material.icons.filled.Refresh
import androidx.compose.material3.Icon
import androidx.compose.material3.Surface
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.lifecycle.Observer
import androidx.lifecycle.compose.LocalLifecycleOwner
import app.broadcast.control.BroadcastState
import app.camera2.CameraViewModel
import app.live.LiveViewModel
import app.wearables.WearablesViewModel
import chat.CameraSource
import chat.Orientation
import chat.StreamDestination
import com.valronor.app.broadcast.BroadcastService
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/*
 * The parts of the camera panel (CameraPanelContent), written from its calls: they take the
 * decompiled screen's composer. CameraPanelScreen shows the panel over the view models.
 */

/** The panel's header parts and colours. */
object PanelComponents {
    @JvmField
    val mutedColor: Long = MutedText.value.toLong()

    @JvmStatic
    fun accentColor(): Long = AppTheme.accentColor

    /** The app's name as the header's logo. */
    @JvmStatic
    fun logo(modifier: Any?, composer: Any, changed: Int, mask: Int) = emit(composer) {
        Text("Valronor", V0.q_2.real(modifier), color = AppTheme.Accent, fontSize = 18.sp, fontWeight = FontWeight.SemiBold)
    }

    /** A rounded label, in the accent while [active]; tapping it runs [onClick] when there is one. */
    @JvmStatic
    fun statusPill(label: String, active: Boolean, onClick: (() -> Unit)?, composer: Any, changed: Int, mask: Int) = emit(composer) {
        val color = if (active) AppTheme.Accent else MutedText
        val pill = Modifier.background(color.copy(alpha = 0.16f), RoundedCornerShape(50))
        Text(
            label, (if (onClick != null) pill.clickable(onClick = onClick) else pill).padding(horizontal = 10.dp, vertical = 4.dp),
            color = color, fontSize = 12.sp,
        )
    }

    /** A rounded section around [content] (composer, changed). */
    @JvmStatic
    fun section(modifier: Any?, content: Any, composer: Any, changed: Int) = emit(composer) {
        Column(
            V0.q_2.real(modifier).fillMaxWidth().background(Color.White.copy(alpha = 0.06f), RoundedCornerShape(16.dp)).padding(12.dp),
            verticalArrangement = Arrangement.spacedBy(6.dp),
        ) { P0.call(content, currentComposer, 1) }
    }

    /** The glasses drawn where their preview will be. */
    @JvmStatic
    fun glassesIcon(modifier: Any?, tint: Long, composer: Any, changed: Int, mask: Int) = emit(composer) {
        Icon(A4.d5_2.a().vector, "Glasses", V0.q_2.real(modifier), if (F0.isDefault(mask, 1)) AppTheme.Accent else Color(tint.toULong()))
    }
}

/** The panel's state readers and its option button. */
object CameraPanel {
    @JvmStatic
    fun cameraSource(state: State<*>): CameraSource = state.value as CameraSource

    @JvmStatic
    fun streamStatus(state: State<*>): BroadcastState = state.value as BroadcastState

    /** An option: its icon and label, highlighted while [selected]. */
    @JvmStatic
    fun optionButton(label: String, icon: h1.f_2?, selected: Boolean, enabled: Boolean, onClick: () -> Unit, composer: Any, changed: Int) =
        emit(composer) {
            val color = if (!enabled) MutedText.copy(alpha = 0.4f) else if (selected) AppTheme.Accent else Color.White
            Column(
                Modifier.fillMaxWidth().background(color.copy(alpha = 0.1f), RoundedCornerShape(12.dp))
                    .clickable(enabled = enabled, onClick = onClick).padding(vertical = 6.dp),
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                if (icon != null) Icon(icon.vector, null, Modifier.size(18.dp), color)
                Text(label, color = color, fontSize = 10.sp, maxLines = 1)
            }
        }

    /** The register button's label. */
    @JvmField
    val connectLabel = P0.p_2(1301, LiveUiLabel("Connect glasses"), false)
}

/** The phone camera's preview: bound while not [recording] (the broadcast holds the camera then); [onReady] hears whether it streams. */
object PhonePreview {
    @JvmStatic
    fun content(front: Boolean, recording: Boolean, onReady: Function1<Any?, Unit>?, composer: Any, changed: Int, mask: Int) = emit(composer) {
        val context = LocalContext.current
        val owner = LocalLifecycleOwner.current
        val view = remember { PreviewView(context) }
        AndroidView({ view }, Modifier.fillMaxSize())
        DisposableEffect(front, recording) { CameraBindingEffect(recording, context, view, owner, front).invoke(this) }
        if (onReady != null) {
            DisposableEffect(view) {
                val observer = Observer<PreviewView.StreamState> { onReady(it == PreviewView.StreamState.STREAMING) }
                view.previewStreamState.observeForever(observer)
                onDispose { view.previewStreamState.removeObserver(observer) }
            }
        }
    }
}

/** The glasses' preview: the Home tab's stream surface over the glasses camera's state; [onSurface] takes its surface. */
object GlassesPreview {
    @JvmStatic
    fun content(sessionManager: WearablesViewModel, onEvent: Any?, onSurface: Function1<Any?, Any?>, modifier: Any?, fill: Boolean,
        manager: CameraViewModel, composer: Any, changed: Int) = emit(composer) {
        val state = manager.uiState.collectAsState().value
        StreamContent(state, sessionManager.uiState.collectAsState().value.hasActiveDevice, false, { onSurface(it) }, false)
    }
}

/** Flips a Boolean state: the menu, the camera menu (and its dismiss), Automatic, quality, chat. */
class ToggleStateAction(private val state: MutableState<Any?>, private val kind: Int) : () -> Unit {
    override fun invoke() {
        state.value = !(state.value as Boolean)
    }
}

/** The connection status pill's tap: the panel's retry. */
class StatusPillAction(private val kind: Int, private val onStatus: (Any?) -> Any?) : () -> Unit {
    override fun invoke() {
        onStatus(null)
    }
}

/** The menu button's icon: Close while the menu is open, else Menu. */
class MenuButtonContent(private val state: State<*>, private val kind: Int) : Function2<Any?, Any?, Unit> {
    override fun invoke(composer: Any?, changed: Any?) = emit(composer!!) {
        Icon(if (state.value == true) Icons.Filled.Close else Icons.Filled.Menu, "Menu", Modifier.padding(8.dp).size(20.dp))
    }
}

/** The stream controller's toggles: 0 Face Cam (the selfie PiP), 1 the orientation (Vertical / Wide). */
class ControllerToggleAction(private val controller: control.StreamController, private val state: State<*>, private val kind: Int) : () -> Unit {
    override fun invoke() {
        when (kind) {
            0 -> controller.setPipEnabled(!(state.value as Boolean))
            1 -> controller.setStreamOrientation(if (state.value == Orientation.PORTRAIT) Orientation.LANDSCAPE else Orientation.PORTRAIT)
        }
    }
}

/**
 * Start preview: the glasses, unregistered, register first (from the activity); registered, their
 * preview starts or stops; a phone camera's preview is switched on or off.
 */
class StartPreviewAction(
    private val sessionManager: session.SessionManager,
    private val launcher: b.k_2,
    private val active: Boolean,
    private val glassesManager: glasses.GlassesManager,
    private val sourceState: State<*>,
    private val sessionState: State<*>,
    private val phonePreviewOn: MutableState<Any?>,
) : () -> Unit {
    override fun invoke() {
        if (sourceState.value != CameraSource.META_GLASSES) {
            phonePreviewOn.value = !active
        } else if (!(sessionState.value as session.SessionState).registered) {
            sessionManager.connect(launcher)
        } else if (active) {
            glassesManager.stopCamera()
        } else {
            glassesManager.startCamera()
        }
    }
}

/** Start preview's label: the decompiled button content of the same icon and text. */
typealias StartButtonContent = PreviewButton

/** The Reconnect button's icon, in the accent while connected. */
class ReconnectButtonContent(private val kind: Int, private val connected: Boolean) : Function3<Any?, Any?, Any?, Unit> {
    override fun invoke(scope: Any?, composer: Any?, changed: Any?) = emit(composer!!) {
        Icon(Icons.Filled.Refresh, "Reconnect", tint = if (connected) AppTheme.Accent else MutedText)
    }
}

/** The destinations section: each destination with its switch (LiveViewModel.toggleDestination), locked while streaming. */
class DestinationsContent(
    private val onStatus: (Any?) -> Any?,
    private val count: Int,
    private val streaming: Boolean,
    private val destinations: State<*>,
    private val controller: control.StreamController,
    private val status: State<*>,
) : Function2<Any?, Any?, Unit> {
    override fun invoke(composer: Any?, changed: Any?) = emit(composer!!) {
        Text("Destinations \u00b7 $count on", color = Color.White, fontSize = 14.sp, fontWeight = FontWeight.SemiBold)
        val list = destinations.value as List<*>
        if (list.isEmpty()) Text("Add a destination on the Live tab.", color = MutedText, fontSize = 12.sp)
        for (item in list) {
            val destination = item as StreamDestination
            Row(verticalAlignment = Alignment.CenterVertically) {
                Text("${destination.platform.label} \u00b7 ${destination.name}", Modifier.weight(1f), color = Color.White, fontSize = 13.sp)
                Switch(destination.enabled, { controller.toggleDestination(destination.id) }, enabled = !streaming)
            }
        }
    }
}

/**
 * The broadcast session, copied every 500 ms (StatusPollerJob, on the main looper as the view
 * models' jobs are): the Live tab and the camera panel follow it.
 */
@Composable
fun broadcastSession(): MutableState<BroadcastSession?> {
    val session = remember { mutableStateOf<BroadcastSession?>(BroadcastService.currentState()) }
    LaunchedEffect(Unit) { withContext(Dispatchers.Main) { StatusPollerJob(session).run() } }
    return session
}

/**
 * The camera panel over the view models: the glasses camera, its registration and the live
 * view model's capture settings, destinations and broadcast; the quality button opens the video
 * quality sheet under it.
 */
@Composable
fun CameraPanelScreen(wearables: WearablesViewModel, camera: CameraViewModel, live: LiveViewModel) {
    val activity = LocalActivity.current!!
    val cameraState = camera.uiState.collectAsState()
    val source = live.captureSourceFlow.collectAsState()
    val quality = live.captureQualityFlow.collectAsState()
    val fps = live.captureFpsFlow.collectAsState()
    val destinations = live.connectedDestinations.collectAsState()
    val menuOpen = remember { F0.c0_2.of(false) }
    val cameraMenu = remember { F0.c0_2.of(false) }
    val autoDialog = remember { F0.c0_2.of(false) }
    val qualityDialog = remember { F0.c0_2.of(false) }
    val chatVisible = remember { F0.c0_2.of(false) }
    val phonePreviewOn = remember { F0.c0_2.of(false) }
    val previewReady = remember { F0.c0_2.of(false) }
    val chatDraft = remember { F0.c0_2.of("") }
    val chatSending = remember { F0.c0_2.of(false) }
    val scope = rememberCoroutineScope()
    val status = broadcastSession()
    val glassesSource = source.value == CameraSource.META_GLASSES
    val active = if (glassesSource) cameraState.value.isStreamActive else phonePreviewOn.value == true
    val connected = if (glassesSource) cameraState.value.isStreaming else previewReady.value == true
    BoxWithConstraints(Modifier.fillMaxSize()) {
        val panel = CameraPanelContent(
            connected, { _: Any? -> camera.resumeStream() }, F0.c0_2.of(cameraState), F0.c0_2.of(wearables.uiState.collectAsState()),
            menuOpen, menuOpen, status.value!!.isLive, F0.c0_2.of(source), cameraMenu, live, autoDialog,
            F0.c0_2.of(live.pipEnabledFlow.collectAsState()), F0.c0_2.of(quality), F0.c0_2.of(fps), qualityDialog,
            F0.c0_2.of(live.captureOrientationFlow.collectAsState()), chatVisible, wearables, { _: Any?, _: Any? -> null },
            { surface: Any? -> camera.setSurface(surface as Surface?) }, camera, active, phonePreviewOn, F0.c0_2.of(status),
            F0.c0_2.of(live.sessionBusyFlow.collectAsState()), previewReady, activity, F0.c0_2.of(live.chatState.collectAsState()),
            chatDraft, chatSending, destinations.value.count { it.enabled }, F0.c0_2.of(destinations),
            F0.c0_2.of(live.viewerCounts.collectAsState()), scope,
        )
        P0.call(panel, h0.s_2(LocalDensity.current, constraints), currentComposer, 0)
        if (qualityDialog.value == true) {
            Surface(Modifier.align(Alignment.BottomCenter).fillMaxWidth(), RoundedCornerShape(16.dp)) {
                Column(Modifier.padding(14.dp)) {
                    P0.call(VideoQualitySheet(live.isLive, { qualityDialog.value = false }, F0.c0_2.of(source), live,
                        F0.c0_2.of(quality), F0.c0_2.of(fps)), currentComposer, 0)
                }
            }
        }
    }
}

/*
 * Builds the Compose screen for a live camera feed: a full-screen video surface with pause and
 * loading overlays, a status strip at the top and a control bar at the bottom. WearablesContent is
 * the entry point. It collects the camera and wearables view-model state flows and passes derived
 * booleans and view-model method references down to StreamContent, DeviceLinkStatus and
 * SessionControls, which build the smaller buttons. The state they share is the CameraUiState
 * snapshot, the static BroadcastService.isBroadcasting flag and a local showLinkPanel flag owned
 * by WearablesContent. Every enabled or tinted look is recomputed from that state on each
 * recomposition, so the buttons keep no state of their own.
 */
@file:JvmName("StreamingControls")

package app.live.ui

import android.view.Surface
import androidx.activity.compose.LocalActivity
import androidx.compose.foundation.AndroidExternalSurface
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.LinkOff
import androidx.compose.material.icons.filled.Mic
import androidx.compose.material.icons.filled.MicOff
import androidx.compose.material.icons.filled.Pause
import androidx.compose.material.icons.filled.PhotoCamera
import androidx.compose.material.icons.filled.Stop
import androidx.compose.material.icons.filled.Videocam
import androidx.compose.material.icons.filled.Visibility
import androidx.compose.material.icons.filled.VisibilityOff
import androidx.compose.material.icons.filled.Warning
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.meta.wearable.dat.camera.types.StreamState
import com.meta.wearable.dat.core.types.Permission
import com.meta.wearable.dat.core.types.PermissionStatus
import com.meta.wearable.dat.core.types.RegistrationState
import com.valronor.app.broadcast.BroadcastService
import java.util.Locale
import app.camera2.CameraUiState
import app.camera2.CameraViewModel
import app.wearables.WearablesViewModel

/**
 * Fades from 60% black at the top to transparent. It sits behind DeviceLinkStatus so white status
 * text stays readable over bright video.
 */
val activeGradient =
    Brush.verticalGradient(
        listOf(
            Color.Black.copy(alpha = 0.6f),
            Color.Transparent,
        )
    )

/**
 * Mirror of activeGradient, going transparent to 75% black downward. It sits behind
 * SessionControls at the bottom edge.
 */
val idleGradient =
    Brush.verticalGradient(
        listOf(
            Color.Transparent,
            Color.Black.copy(alpha = 0.75f),
        )
    )

/**
 * Shows a single button whose label, colour, test tag and action all switch on
 * state.isStreamActive. The click lambda uses the isPreviewing value captured at this composition.
 */
@Composable
fun PreviewToggleButton(
    state: CameraUiState,
    enabled: Boolean,
    onStart: () -> Unit,
    onStop: () -> Unit
) {
    val isPreviewing = state.isStreamActive
    // A running broadcast or a stream that is streaming or starting always disables it. Otherwise
    // an active preview stays stoppable even when enabled is false. Example: not previewing,
    // enabled false, no broadcast gives a disabled "Start preview".
    val showSessionToggle =
        !BroadcastService.isBroadcasting && !state.isStreamingOrStarting && (isPreviewing || enabled)
    val text = if (isPreviewing) "Stop preview" else "Start preview"
    // The test tag changes with the mode, so UI tests address the button by its current role.
    AppButton(
        text = text,
        onClick = { if (isPreviewing) onStop() else onStart() },
        modifier = Modifier.testTag(if (isPreviewing) "end_session_button" else "start_session_button"),
        isDestructive = isPreviewing,
        enabled = showSessionToggle
    )
}

/**
 * The enabled flag chooses between two layouts. When true, the panel shows a warning and one
 * button that calls onOpenDetails. When false, it shows the live control row plus the preview
 * toggle.
 */
@Composable
fun SessionControls(
    state: CameraUiState,
    enabled: Boolean,
    isMicOn: Boolean,
    onStartSession: () -> Unit,
    onEndSession: () -> Unit,
    onStartStreaming: () -> Unit,
    onStopStreaming: () -> Unit,
    onCapturePhoto: () -> Unit,
    onRecordAudio: () -> Unit,
    onToggleMic: () -> Unit,
    onOpenDetails: () -> Unit
) {
    // The gradient is applied before the insets so it reaches under the navigation bar. The 24dp
    // padding comes after navigationBarsPadding, so it is added on top of the system inset.
    Column(
        modifier = Modifier.fillMaxWidth().background(idleGradient).navigationBarsPadding().padding(24.dp),
        verticalArrangement = Arrangement.spacedBy(14.dp)
    ) {
        if (enabled) {
            WarningBanner()
            AppButton(text = stringResource(2131624263), onClick = onOpenDetails)
        } else {
            // The camera icon calls onCapturePhoto, the record pill calls onRecordAudio, and the
            // preview pill calls the streaming start and stop callbacks.
            ControlsRow(
                state = state, onStart = onStartStreaming, onStop = onStopStreaming,
                onRecord = onCapturePhoto, onCapture = onRecordAudio, onMic = onToggleMic
            )
            // The toggle's enabled input receives isMicOn from this composable's caller, not the
            // enabled flag above.
            PreviewToggleButton(state = state, enabled = isMicOn, onStart = onStartStreaming, onStop = onStopStreaming)
        }
    }
}

/**
 * Reads both view models as Compose state, so any emission recomposes the whole screen. Children
 * are stacked in a Box in drawing order: stream, tap catcher, controls, then dialogs on top.
 */
@Composable
fun WearablesContent(
    wearablesViewModel: WearablesViewModel,
    onRequestWearablesPermission: suspend (Permission) -> PermissionStatus,
    onRequestRecordAudioPermission: suspend () -> Boolean,
    modifier: Modifier = Modifier,
    isMicOn: Boolean,
    cameraViewModel: CameraViewModel
) {
    val state by cameraViewModel.uiState.collectAsState()
    val wearablesState by wearablesViewModel.uiState.collectAsState()
    // May be null. The unregister call receives it as is, while onOpenDetails skips connecting
    // when it is null.
    val activity = LocalActivity.current
    // Uses remember, so the link panel closes again whenever this composable leaves composition.
    var showLinkPanel by remember { mutableStateOf(false) }
    // One flag drives two things: StreamContent's bindSurface, which becomes ConnectionMessage's
    // showTip, and SessionControls' enabled, which selects its warning layout.
    val hasDeviceIssue = wearablesState.hasDeviceIssue

    Box(modifier = modifier.fillMaxSize().background(Color.Black)) {
        // Wiring feeds the view model's hasActiveDevice into StreamContent's isMicOn, and the
        // negated isMicOn parameter into hideSurface. The surface callback hands each new Surface
        // to cameraViewModel.setSurface.
        StreamContent(
            state = state,
            isMicOn = wearablesState.hasActiveDevice,
            bindSurface = hasDeviceIssue,
            onBindSurface = cameraViewModel::setSurface,
            hideSurface = !isMicOn
        )
        // Invisible full-screen layer that closes the link panel on any tap
        if (showLinkPanel) {
            // Uses a dedicated interaction source with a null indication, so a tap closes the
            // panel without a ripple. It is drawn before the controls column, so the controls stay
            // above it.
            Box(
                modifier = Modifier.fillMaxSize().clickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication = null
                ) { showLinkPanel = false }
            )
        }
        // All overlay controls are composed only while the isMicOn parameter is false.
        if (!isMicOn) {
            Column(modifier = Modifier.fillMaxSize()) {
                // Only a REGISTERED wearable enables the unlink button inside the panel.
                val isRegistered = wearablesState.registrationState == RegistrationState.REGISTERED
                // Tapping the link icon flips showLinkPanel. The panel button starts
                // unregistration first and then closes the panel.
                DeviceLinkStatus(
                    state = state,
                    isStreaming = isRegistered,
                    wearablesReady = showLinkPanel,
                    onStart = { showLinkPanel = !showLinkPanel },
                    onStop = {
                        wearablesViewModel.startUnregistration(activity)
                        showLinkPanel = false
                    }
                )
                // The weighted spacer absorbs the free height, pinning the status row to the top
                // and SessionControls to the bottom.
                Spacer(modifier = Modifier.weight(1f))
                SessionControls(
                    state = state,
                    enabled = hasDeviceIssue,
                    isMicOn = wearablesState.hasActiveDevice,
                    onStartSession = cameraViewModel::startSession,
                    onEndSession = cameraViewModel::stopSession,
                    onStartStreaming = cameraViewModel::startCamera,
                    onStopStreaming = cameraViewModel::stopCamera,
                    onCapturePhoto = cameraViewModel::takePhoto,
                    onRecordAudio = { cameraViewModel.toggleRecording(onRequestRecordAudioPermission) },
                    onToggleMic = cameraViewModel::toggleMic,
                    onOpenDetails = { activity?.let { wearablesViewModel.connect(it) } }
                )
            }
        }
        // Shown whenever the state carries a message. Dismissal goes through the view model, so
        // the message leaves the state rather than only the screen.
        state.dialogMessage?.let {
            MessageDialog(message = it, onDismiss = { cameraViewModel.dismissMessage() })
        }
        if (state.showCameraPermissionRedirectConfirm) {
            // Both the outside tap and the cancel button call clearState. Confirm hands the
            // suspend permission requester to the view model, which decides when to call it.
            AlertDialog(
                onDismissRequest = { cameraViewModel.clearState() },
                confirmButton = {
                    TextButton(onClick = { cameraViewModel.requestWearablesPermission(onRequestWearablesPermission) }) {
                        Text(text = stringResource(android.R.string.ok))
                    }
                },
                dismissButton = {
                    TextButton(onClick = { cameraViewModel.clearState() }) {
                        Text(text = stringResource(android.R.string.cancel))
                    }
                },
                title = permissionDialogTitle,
                text = permissionDialogText
            )
        }
    }
}

/**
 * A pill-shaped labelled button. isActive both enables the click and switches the background
 * between 18% and 8% white and the content between full and 45% white.
 */
@Composable
fun ControlButton(
    icon: ImageVector,
    label: String,
    contentDescription: String,
    isActive: Boolean,
    onClick: () -> Unit,
    modifier: Modifier
) {
    // Modifier order matters. clip precedes background and clickable, so the fill and ripple are
    // rounded. semantics gives the whole pill one description while the icon passes null. Padding
    // comes last, so the touch area includes it.
    Row(
        modifier = modifier
            .height(50.dp)
            .clip(RoundedCornerShape(50.dp))
            .background(Color.White.copy(alpha = if (isActive) 0.18f else 0.08f))
            .clickable(enabled = isActive, onClick = onClick)
            .semantics { this.contentDescription = contentDescription }
            .padding(horizontal = 12.dp),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically
    ) {
        val contentColor = if (isActive) Color.White else Color.White.copy(alpha = 0.45f)
        Icon(imageVector = icon, contentDescription = null, modifier = Modifier.size(20.dp), tint = contentColor)
        Spacer(modifier = Modifier.width(8.dp))
        Text(text = label, color = contentColor, fontSize = 15.sp, fontWeight = FontWeight.SemiBold)
    }
}

/**
 * Derives every button's enabled look from one CameraUiState snapshot plus the broadcast flag. The
 * row is made transparent, not removed, while no session is active.
 */
@Composable
fun ControlsRow(
    state: CameraUiState,
    onStart: () -> Unit,
    onStop: () -> Unit,
    onRecord: () -> Unit,
    onCapture: () -> Unit,
    onMic: () -> Unit
) {
    val isStreaming = state.isStreaming
    val micOn = state.includeAudioInStream
    val isRecording = state.isRecording
    // STOPPING counts as active, so the preview pill keeps its stop icon and action while the
    // stream winds down.
    val previewActive = isStreaming || isRecording || state.streamState == StreamState.STOPPING
    // Example: not broadcasting, previewActive false, isSessionStarted true and
    // isStreamingOrStarting false gives an enabled start pill. While active, recording or
    // isStreamingOrStarting disables it.
    val previewDisabled =
        BroadcastService.isBroadcasting ||
            (if (previewActive) isRecording || state.isStreamingOrStarting
            else !state.isSessionStarted || state.isStreamingOrStarting)
    val canCapture = state.isStreaming
    // The mic can be switched only during streaming and never while a recording runs.
    val micEnabled = state.isStreaming && !isRecording
    // The record pill stays enabled while recording even if streaming has ended, so a recording
    // can always be stopped.
    val recordEnabled = state.isStreaming || isRecording
    // Alpha only changes drawing. At 0 the row still occupies its height and its enabled buttons
    // still take taps.
    Row(
        modifier = Modifier.fillMaxWidth().alpha(if (state.isSessionActive) 1f else 0f),
        horizontalArrangement = Arrangement.spacedBy(10.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // This pill and the record pill share weight 1f. They split the width left after two 50dp
        // icons and three 10dp gaps equally.
        ControlButton(
            icon = if (previewActive) Icons.Filled.Visibility else Icons.Filled.VisibilityOff,
            label = stringResource(2131624233),
            contentDescription = if (previewActive) stringResource(2131624253) else stringResource(2131624245),
            isActive = !previewDisabled,
            onClick = { if (previewActive) onStop() else onStart() },
            modifier = Modifier.weight(1f).testTag(if (previewActive) "stop_preview_button" else "start_preview_button")
        )
        IconControl(
            imageVector = Icons.Filled.PhotoCamera,
            contentDescription = stringResource(2131623989),
            active = canCapture,
            onClick = onRecord,
            modifier = Modifier.testTag("capture_button")
        )
        // onDismiss receives onCapture, which SessionControls wires to the recording toggle.
        RecordingIndicator(
            isRecording = state.isRecording,
            elapsedSeconds = state.recordingElapsedSeconds,
            emphasize = recordEnabled,
            onDismiss = onCapture,
            modifier = Modifier.weight(1f).testTag("record_button")
        )
        // The off tint given here shows only while the button is active. IconControl replaces any
        // tint with 45% white when inactive.
        IconControl(
            imageVector = if (micOn) Icons.Filled.Mic else Icons.Filled.MicOff,
            contentDescription = if (micOn) stringResource(2131624214) else stringResource(2131624213),
            active = micEnabled,
            onClick = onMic,
            modifier = Modifier.testTag("mic_toggle"),
            tint = if (micOn) Color.White else Color.White.copy(alpha = 0.45f)
        )
    }
}

/**
 * A 50dp circular icon button. active controls clickability, background strength and whether the
 * caller's tint is honoured.
 */
@Composable
@JvmName("IconControl")
fun IconControl(
    imageVector: ImageVector,
    contentDescription: String,
    active: Boolean,
    onClick: () -> Unit,
    modifier: Modifier,
    tint: androidx.compose.ui.graphics.Color = Color.White
) {
    Box(
        modifier = modifier
            .size(50.dp)
            .clip(CircleShape)
            .background(Color.White.copy(alpha = if (active) 0.18f else 0.08f))
            .clickable(enabled = active, onClick = onClick),
        contentAlignment = Alignment.Center
    ) {
        Icon(
            imageVector = imageVector,
            contentDescription = contentDescription,
            modifier = Modifier.size(22.dp),
            tint = if (active) tint else Color.White.copy(alpha = 0.45f)
        )
    }
}

/**
 * Layers three things in one Box: the video surface or a connection message, a pause overlay, and
 * a loading spinner. Later layers draw on top.
 */
@Composable
fun StreamContent(
    state: CameraUiState,
    isMicOn: Boolean,
    bindSurface: Boolean,
    onBindSurface: (Surface) -> Unit,
    hideSurface: Boolean
) {
    val description = stringResource(2131624146)
    Box(modifier = Modifier.fillMaxSize()) {
        val streamState = state.streamState
        if (state.isStreamActive) {
            // The aspect ratio 0.5625 is 9:16 portrait. matchHeightConstraintsFirst fills the
            // height and derives the width, so a 1920px-tall box gets a 1080px-wide surface
            // centred horizontally.
            AndroidExternalSurface(
                modifier = Modifier
                    .align(Alignment.Center)
                    .wrapContentSize()
                    .fillMaxHeight()
                    .aspectRatio(0.5625f, matchHeightConstraintsFirst = true)
                    .semantics { contentDescription = description },
                isOpaque = false
            ) {
                // Each time the platform creates a surface, it is passed to onBindSurface. Width
                // and height are ignored.
                onSurface { surface, _, _ -> onBindSurface(surface) }
            }
        } else if (!state.isStreamingOrStarting && hideSurface) {
            // The parameters are remapped: ConnectionMessage's hideSurface gets this function's
            // isMicOn, and showTip gets bindSurface.
            ConnectionMessage(state = state, hideSurface = isMicOn, showTip = bindSurface)
        }
        // PAUSED draws a 35% black scrim with a pause icon and two lines of text over whatever is
        // below.
        if (streamState == StreamState.PAUSED) {
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .background(Color.Black.copy(alpha = 0.35f))
                    .testTag("paused_overlay"),
                contentAlignment = Alignment.Center
            ) {
                Column(
                    modifier = Modifier.padding(horizontal = 24.dp),
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    Icon(imageVector = Icons.Filled.Pause, contentDescription = null, modifier = Modifier.size(36.dp), tint = Color.White)
                    Spacer(modifier = Modifier.height(8.dp))
                    Text(
                        text = stringResource(2131624226),
                        color = Color.White,
                        fontSize = 20.sp,
                        fontWeight = FontWeight.SemiBold
                    )
                    Spacer(modifier = Modifier.height(4.dp))
                    Text(
                        text = stringResource(2131624225),
                        color = Color.White.copy(alpha = 0.7f),
                        fontSize = 15.sp,
                        textAlign = TextAlign.Center
                    )
                }
            }
        }
        // Spinner while the stream is changing state or the first frame has not arrived yet
        if ((state.isStreamingOrStarting || (state.isStreamActive && !state.hasReceivedFirstFrame)) &&
            streamState != StreamState.PAUSED
        ) {
            // PAUSED is excluded so this scrim never stacks on the pause scrim. Both use 35% black
            // and would darken the view twice.
            Box(
                modifier = Modifier.fillMaxSize().background(Color.Black.copy(alpha = 0.35f)),
                contentAlignment = Alignment.Center
            ) {
                CircularProgressIndicator(color = Color.White)
            }
        }
    }
}

/**
 * A pill that shows a stop icon and an mm:ss timer while recording, and a camera icon with a label
 * otherwise. emphasize gates both the click and the brighter colours.
 */
@Composable
fun RecordingIndicator(
    isRecording: Boolean,
    elapsedSeconds: Long,
    emphasize: Boolean,
    onDismiss: () -> Unit,
    modifier: Modifier
) {
    // Recording uses the app green at half opacity, which overrides emphasize entirely.
    val background =
        if (isRecording) Color(AppColors.green.toULong()).copy(alpha = 0.5f)
        else Color.White.copy(alpha = if (emphasize) 0.18f else 0.08f)
    Row(
        modifier = modifier
            .height(50.dp)
            .clip(RoundedCornerShape(50.dp))
            .background(background)
            .clickable(enabled = emphasize, onClick = onDismiss),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically
    ) {
        if (isRecording) {
            Icon(
                imageVector = Icons.Filled.Stop,
                contentDescription = stringResource(2131624254),
                modifier = Modifier.size(20.dp),
                tint = Color.White
            )
            Spacer(modifier = Modifier.width(8.dp))
            // Example: 125 seconds gives 2 and 5, formatted as "02:05". Minutes are not capped, so
            // 6000 seconds shows "100:00".
            val minutes = elapsedSeconds / 60
            val seconds = elapsedSeconds % 60
            // Locale.ROOT keeps the digits ASCII whatever the device locale is.
            val text = String.format(Locale.ROOT, "%02d:%02d", minutes, seconds)
            Text(
                text = text,
                modifier = Modifier.testTag("recording_indicator"),
                color = Color.White,
                fontSize = 15.sp,
                fontWeight = FontWeight.SemiBold,
                fontFamily = FontFamily.Monospace
            )
        } else {
            Icon(
                imageVector = Icons.Filled.Videocam,
                contentDescription = stringResource(2131624237),
                modifier = Modifier.size(20.dp),
                tint = if (emphasize) Color(AppColors.green.toULong()) else Color.White.copy(alpha = 0.45f)
            )
            Spacer(modifier = Modifier.width(8.dp))
            Text(
                text = stringResource(2131624236),
                color = if (emphasize) Color.White else Color.White.copy(alpha = 0.45f),
                fontSize = 15.sp,
                fontWeight = FontWeight.SemiBold
            )
        }
    }
}

/**
 * One status line: a coloured dot, then "label: value" in monospace.
 */
@Composable
fun LabeledStatus(
    label: String,
    value: String,
    tone: Boolean,
    emphasize: Boolean
) {
    // Priority is tone, then emphasize, then gray. Example: tone false and emphasize true gives a
    // white dot.
    val dotColor = if (tone) Color(AppColors.brandAccent.toULong()) else if (emphasize) Color(AppColors.white.toULong()) else Color.Gray
    Row(
        horizontalArrangement = Arrangement.spacedBy(6.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Box(modifier = Modifier.size(7.dp).clip(CircleShape).background(dotColor))
        Text(
            text = "$label: $value",
            color = Color.White.copy(alpha = 0.85f),
            fontSize = 12.sp,
            fontWeight = FontWeight.Medium,
            fontFamily = FontFamily.Monospace
        )
    }
}

/**
 * Picks a title and optional subtitle by a when whose branch order decides the case. An optional
 * hint line is added only in the first case.
 */
@Composable
fun ConnectionMessage(
    state: CameraUiState,
    hideSurface: Boolean,
    showTip: Boolean
) {
    val (title: String, subtitle: String?) = when {
        // A false hideSurface wins over every other flag and yields a title with no subtitle.
        !hideSurface -> stringResource(2131624227) to null
        showTip -> stringResource(2131624266) to stringResource(2131624265)
        !state.isSessionActive -> stringResource(2131624229) to stringResource(2131624228)
        else -> stringResource(2131624231) to stringResource(2131624230)
    }
    // The hint appears under the same condition as the first branch, so it never appears alongside
    // a subtitle.
    val showHint = !hideSurface
    Column(
        modifier = Modifier.fillMaxSize().padding(24.dp),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Icon(
            painter = painterResource(2131165271),
            contentDescription = stringResource(2131623975),
            modifier = Modifier.size(88.dp),
            tint = Color.White
        )
        Spacer(modifier = Modifier.height(12.dp))
        Text(text = title, color = Color.White, fontSize = 20.sp, fontWeight = FontWeight.SemiBold)
        subtitle?.let {
            Spacer(modifier = Modifier.height(8.dp))
            Text(text = it, color = Color.White.copy(alpha = 0.7f), fontSize = 15.sp)
        }
        if (showHint) {
            Spacer(modifier = Modifier.height(12.dp))
            Text(text = stringResource(2131624267), color = Color.White.copy(alpha = 0.7f), fontSize = 14.sp)
        }
    }
}

/**
 * The top strip shows session and stream state on the left and a link icon on the right. The icon
 * reveals a destructive button below it when wearablesReady is true.
 */
@Composable
fun DeviceLinkStatus(
    state: CameraUiState,
    isStreaming: Boolean,
    wearablesReady: Boolean,
    onStart: () -> Unit,
    onStop: () -> Unit
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .background(activeGradient)
            .statusBarsPadding()
            .padding(horizontal = 20.dp, vertical = 16.dp),
        verticalAlignment = Alignment.Top
    ) {
        Column(verticalArrangement = Arrangement.spacedBy(6.dp)) {
            // The value is the enum constant name lowercased. Kotlin's lowercase() is
            // locale-invariant, so STOPPING always reads "stopping".
            LabeledStatus(
                label = stringResource(2131624251),
                value = state.sessionState.name.lowercase(),
                tone = state.isSessionStarted,
                emphasize = state.isSessionActive
            )
            LabeledStatus(
                label = stringResource(2131624252),
                value = state.streamState.name.lowercase(),
                tone = state.isStreaming,
                emphasize = state.isStreamActive
            )
        }
        Spacer(modifier = Modifier.weight(1f))
        // Both children align TopEnd, and the button is pushed 40dp down to clear the 28dp icon.
        // The Box grows to hold it, so opening the panel makes the whole row taller.
        Box {
            Icon(
                imageVector = Icons.Filled.LinkOff,
                contentDescription = stringResource(2131624262),
                modifier = Modifier.align(Alignment.TopEnd).size(28.dp).clickable(onClick = onStart),
                tint = Color.White
            )
            if (wearablesReady) {
                // isStreaming here carries the caller's registration check, not a stream state.
                AppButton(
                    text = stringResource(2131624262),
                    onClick = onStop,
                    modifier = Modifier.align(Alignment.TopEnd).padding(top = 40.dp).width(150.dp),
                    isDestructive = true,
                    enabled = isStreaming
                )
            }
        }
    }
}

/**
 * A static, non-interactive warning card with an orange background and pink icon and text.
 */
@Composable
fun WarningBanner(modifier: Modifier = Modifier) {
    Row(
        modifier = modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(20))
            .background(Color(AppColors.orange.toULong()))
            .padding(16.dp),
        horizontalArrangement = Arrangement.spacedBy(12.dp),
        verticalAlignment = Alignment.Top
    ) {
        Icon(
            imageVector = Icons.Filled.Warning,
            contentDescription = null,
            modifier = Modifier.size(24.dp),
            tint = Color(AppColors.pink.toULong())
        )
        Column(verticalArrangement = Arrangement.spacedBy(4.dp)) {
            Text(
                text = stringResource(2131624266),
                color = Color(AppColors.pink.toULong()),
                fontSize = 16.sp,
                fontWeight = FontWeight.SemiBold
            )
            Text(text = stringResource(2131624264), color = Color(AppColors.pink.toULong()), fontSize = 15.sp)
        }
    }
}

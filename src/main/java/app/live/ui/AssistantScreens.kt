/*
 * Builds the AI hub as a scrolling column with a header, three tool tiles and two section cards,
 * plus the dialog, bottom sheets and full-screen camera tool that the tiles open. All screen state
 * lives in holders created in showAssistantScreen. They are passed by reference to the sections,
 * the launchers and the two starter functions, so when a child writes a holder the hub recomposes.
 * Picked or captured images go to scanImage, and speech results go to translateText. Both starters
 * set a busy flag and a status line before launching work on the screen's coroutine scope, and
 * they refuse to start while that flag is set.
 */
@file:JvmName("AssistantScreens")

package app.live.ui

import A4.Q4_2
import A4.f0_2
import J1.k_2
import android.content.Context
import android.net.Uri
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.NearMe
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.live.LiveViewModel
import app.wearables.WearablesViewModel
import androidx.activity.result.contract.ActivityResultContracts
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

// Language codes offered for translation, with their display names.
val languages = listOf(
    "en" to "English", "es" to "Spanish", "fr" to "French", "de" to "German",
    "it" to "Italian", "pt" to "Portuguese", "zh" to "Chinese", "ja" to "Japanese",
    "ko" to "Korean", "ar" to "Arabic", "hi" to "Hindi", "ru" to "Russian", "nl" to "Dutch",
)

/** A tappable tool tile showing [icon] in [tint] next to [title] and [subtitle]. */
@Composable
fun showFeatureCard(
    title: String,
    subtitle: String,
    icon: ImageVector,
    tint: Color,
    modifier: Modifier = Modifier,
    onClick: () -> Unit,
) {
    // The whole Surface is clickable, so a tap anywhere on the tile runs onClick.
    Surface(
        onClick = onClick,
        modifier = modifier,
        shape = RoundedCornerShape(20.dp),
        color = Color.White.copy(alpha = 0.045f),
        border = BorderStroke(1.dp, CardBorder),
    ) {
        LabeledIconRow(icon = icon, title = title, subtitle = subtitle, tint = tint)
    }
}

/** A language tile: [subtitle] the language; its menu (with Auto detect when [checked]) picks another. */
@Composable
fun showToggleCard(
    title: String,
    subtitle: String,
    checked: Boolean,
    modifier: Modifier,
    onCheckedChange: (String) -> Unit,
) {
    // Menu visibility belongs to each tile and is not saved. It is also handed to ToggleMenuItems,
    // which can write to it.
    val expanded = remember { mutableStateOf(false) }
    // The Box anchors the DropdownMenu to this tile, so the menu opens over it.
    Box(modifier = modifier) {
        Surface(
            onClick = { expanded.value = true },
            shape = RoundedCornerShape(15.dp),
            color = Color.White.copy(alpha = 0.065f),
        ) {
            Text(title)
            Text(subtitle)
        }
        DropdownMenu(
            expanded = expanded.value,
            onDismissRequest = { expanded.value = false },
        ) {
            ToggleMenuItems(checked, onCheckedChange, expanded)
        }
    }
}

/**
 * Valronor AI hub: a header, three tool tiles (Find, Guide, Ask) and two sections below
 * for images and translation.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun showAssistantScreen(wearables: WearablesViewModel, app: LiveViewModel) {
    val context = LocalContext.current
    val scope = rememberCoroutineScope()
    // Overlay flags, busy flags and status lines use plain remember, so they reset when the
    // activity is recreated.
    val showCameraTool = remember { mutableStateOf(false) }
    val showFindGlasses = remember { mutableStateOf(false) }
    val showGuide = remember { mutableStateOf(false) }
    val showAsk = remember { mutableStateOf(false) }
    val scanBusy = remember { mutableStateOf(false) }
    val scanResult = remember { mutableStateOf<String?>(null) }
    val scanStatus = remember { mutableStateOf("") }
    // The spoken text, language pair, translation and photo Uri use rememberSaveable, so they
    // survive recreation. This matters for photoUri because the camera callback reads it only
    // after the camera returns.
    val spokenText = rememberSaveable { mutableStateOf("") }
    val fromLanguage = rememberSaveable { mutableStateOf("en") }
    val toLanguage = rememberSaveable { mutableStateOf("es") }
    val translatedText = rememberSaveable { mutableStateOf("") }
    val translateBusy = remember { mutableStateOf(false) }
    val translateStatus = remember { mutableStateOf("") }
    val photoUri = rememberSaveable { mutableStateOf<Uri?>(null) }

    // The camera tool replaces the whole hub while it is open.
    if (showCameraTool.value) {
        // Returning here skips every dialog, sheet, launcher and the hub layout while the tool is
        // open. onClose clears the flag, and the next recomposition builds the hub again.
        LiveTextScreen(onClose = { showCameraTool.value = false })
        return
    }

    // The overlay flags are independent of one another, and each dismiss path clears only its own
    // flag.
    if (showFindGlasses.value) {
        FindGlassesSheet(wearables, onDismiss = { showFindGlasses.value = false })
    }

    if (showGuide.value) {
        // Pressing OK and dismissing from outside both clear showGuide. These are the only ways
        // this dialog closes.
        AlertDialog(
            onDismissRequest = { showGuide.value = false },
            confirmButton = {
                TextButton(onClick = { showGuide.value = false }) { Text("OK") }
            },
            title = CameraGuideTitle,
            text = CameraGuideText,
        )
    }

    if (showAsk.value) {
        // skipPartiallyExpanded opens the chat sheet at full height instead of stopping halfway.
        ModalBottomSheet(
            onDismissRequest = { showAsk.value = false },
            sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true),
            containerColor = SheetBackground,
        ) {
            AiSettingsSection(app)
        }
    }

    // A null Uri starts nothing.
    val galleryLauncher = rememberLauncherForActivityResult(ActivityResultContracts.GetContent()) { uri ->
        if (uri != null) {
            scanImage(app, scope, scanBusy, scanStatus, context, scanResult, uri)
        }
    }
    // Comparing with true means both false and null leave the scan unstarted. photoUri must
    // already hold a Uri when this launcher fires, because the callback reads the current holder
    // value.
    val cameraLauncher = rememberLauncherForActivityResult(ActivityResultContracts.TakePicture()) { saved ->
        val uri = photoUri.value
        if (saved == true && uri != null) {
            scanImage(app, scope, scanBusy, scanStatus, context, scanResult, uri)
        }
    }
    // A null result becomes "", which translateText rejects as blank. In that case spokenText is
    // cleared but the previous translation stays. The languages used are the ones selected when
    // the result arrives.
    val speechLauncher = rememberLauncherForActivityResult(RecognizeSpeech()) { result ->
        spokenText.value = result?.toString().orEmpty()
        translateText(
            scope, translateBusy, translateStatus, translatedText,
            spokenText.value, fromLanguage.value, toLanguage.value,
        )
    }

    // Scroll is applied before padding, so the side padding sits inside the scrolling area. The 12
    // dp spacing also applies before the final Spacer.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .verticalScroll(rememberScrollState())
            .padding(horizontal = 14.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp),
    ) {
        TitleBar("AI", true)

        Row(
            modifier = Modifier.fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            IconBadge(f0_2.a(), size = 44.dp)
            Column(modifier = Modifier.weight(1f).padding(start = 10.dp)) {
                Text("Valronor AI", fontSize = 21.sp, fontWeight = k_2.V)
                Text("On-device tools · online assistant", color = MutedText, fontSize = 12.sp)
            }
            SectionLabel("TOOLS", true)
        }

        // Each card shows a short action verb plus what it does.
        Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            // Each tile has weight 1f, so the three tiles split the row width equally after the
            // two 8 dp gaps.
            showFeatureCard("Find", "Connected glasses", Q4_2.a(), FindTint, Modifier.weight(1f)) {
                showFindGlasses.value = true
            }
            showFeatureCard("Guide", "Camera setup", Icons.Filled.NearMe, Color(0xFF2FA9FF), Modifier.weight(1f)) {
                showGuide.value = true
            }
            showFeatureCard("Ask", "Online assistant", f0_2.a(), AskTint, Modifier.weight(1f)) {
                showAsk.value = true
            }
        }

        // The section writes the same holders used above, such as photoUri and showCameraTool. Its
        // changes therefore drive the launchers and the early return in this screen.
        SectionCard {
            ImageTextSection(
                app, context, photoUri, cameraLauncher, galleryLauncher,
                scanBusy, scanStatus, showCameraTool, scanResult, spokenText,
            )
        }
        // spokenText is also passed to ImageTextSection, so both sections share one text holder.
        SectionCard {
            TranslateSection(
                spokenText, scope, translatedText, fromLanguage, toLanguage,
                app, speechLauncher, translateBusy, translateStatus,
            )
        }
        Spacer(Modifier.height(12.dp))
    }
}

/** Starts looking at the image at [uri] in the background unless a scan runs or [app] is locked. */
fun scanImage(
    app: LiveViewModel,
    scope: CoroutineScope,
    busy: MutableState<Boolean>,
    status: MutableState<String>,
    context: Context,
    result: MutableState<String?>,
    uri: Uri,
) {
    // Both checks run before anything is launched. An image picked while busy, or any image while
    // app.isLocked is true, is dropped with no status change.
    if (!busy.value && !app.isLocked()) {
        // busy is set before the launch, so a second call in the same frame already sees it.
        // Nothing here clears it; it is handed to readImage together with result and status.
        busy.value = true
        status.value = "Looking…"
        scope.launch { readImage(context, uri, result, status, busy) }
    }
}

/** Starts preparing the language models for [text] in the background unless busy or [text] is blank. */
fun translateText(
    scope: CoroutineScope,
    busy: MutableState<Boolean>,
    status: MutableState<String>,
    result: MutableState<String>,
    text: String,
    sourceLanguage: String,
    targetLanguage: String,
) {
    // For example, text "  " is blank, so the call returns without touching busy or status. "hola"
    // with busy false sets both and launches.
    if (!busy.value && text.isNotBlank()) {
        busy.value = true
        status.value = "Preparing language models…"
        // The arguments go to translate as source, text, target, which is not the order they
        // arrive here.
        scope.launch { translate(sourceLanguage, text, targetLanguage, result, status, busy) }
    }
}

/** [showFeatureCard] as the decompiled forwarders call it (ActionButtonRow): packed tint, minified icon and modifier. */
@Suppress("UNCHECKED_CAST")
fun showFeatureCard(title: String, subtitle: String, icon: h1.f_2, tint: Long, modifier: Any?, onClick: Function0<*>, composer: Any, changed: Int) =
    F0.emit(composer) { showFeatureCard(title, subtitle, icon.vector, Color(tint.toULong()), V0.q_2.real(modifier), onClick as () -> Unit) }

/** A setting's row: [title] and [description] beside a switch reporting [checked]'s change to [onCheckedChange]. */
@Suppress("UNCHECKED_CAST")
fun SettingSwitchRow(title: String, description: String, checked: Boolean, modifier: Any?, onCheckedChange: Function1<*, *>, composer: Any, changed: Int) =
    F0.emit(composer) {
        Row(V0.q_2.real(modifier).fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
            Column(Modifier.weight(1f)) {
                Text(title)
                Text(description, color = MutedText, fontSize = 12.sp)
            }
            androidx.compose.material3.Switch(checked, onCheckedChange as (Boolean) -> Unit)
        }
    }

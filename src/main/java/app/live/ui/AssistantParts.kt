package app.live.ui

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.speech.RecognizerIntent
import androidx.activity.compose.LocalActivity
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContract
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.core.content.FileProvider
import app.live.LiveViewModel
import app.wearables.WearablesViewModel
import java.io.File
import kotlinx.coroutines.CoroutineScope

// The AI hub's colours: card borders, the two tool tints, secondary text and the sheet.
val CardBorder = Color(0x29FFFFFF)
val FindTint = Color(0xFF4DD68A)
val AskTint = Color(0xFFB48CFF)
val MutedText = Color(0xB3FFFFFF)
val SheetBackground = Color(0xFF15171C)

/** The screen's title; [large] for a top-level screen. */
@Composable
fun TitleBar(title: String, large: Boolean) {
    Text(title, fontSize = if (large) 30.sp else 22.sp, fontWeight = FontWeight.Bold, modifier = Modifier.padding(top = 12.dp))
}

/** [icon] in a round badge of [size]. */
@Composable
fun IconBadge(icon: ImageVector, size: Dp) {
    Box(Modifier.size(size).background(Color.White.copy(alpha = 0.08f), CircleShape), contentAlignment = Alignment.Center) {
        Icon(icon, contentDescription = null, modifier = Modifier.size(size / 2))
    }
}

/** A small caps label; [muted] shows it in the secondary text colour. */
@Composable
fun SectionLabel(text: String, muted: Boolean) {
    Text(text, fontSize = 11.sp, letterSpacing = 1.sp, color = if (muted) MutedText else Color.White)
}

/** A bordered card holding one section of a screen. */
@Composable
fun SectionCard(content: @Composable ColumnScope.() -> Unit) {
    Surface(shape = RoundedCornerShape(20.dp), color = Color.White.copy(alpha = 0.04f), border = BorderStroke(1.dp, CardBorder)) {
        Column(Modifier.fillMaxWidth().padding(14.dp), verticalArrangement = Arrangement.spacedBy(10.dp), content = content)
    }
}

/** The camera guide's title and text. */
val CameraGuideTitle: @Composable () -> Unit = { Text("Camera setup") }
val CameraGuideText: @Composable () -> Unit = {
    Text("Connect your glasses in Meta AI and allow the camera for this app. Then start a session on the Stream tab, or point the phone's back camera at text with Live text.")
}

/** The language tile's menu: [languages] (Auto detect first when [checked]), each closing the menu. */
@Composable
fun ToggleMenuItems(checked: Boolean, onCheckedChange: (String) -> Unit, expanded: MutableState<Boolean>) {
    for ((code, name) in (if (checked) listOf("auto" to "Auto detect") else emptyList()) + languages) {
        DropdownMenuItem(
            text = { Text(name) },
            onClick = {
                onCheckedChange(code)
                expanded.value = false
            },
        )
    }
}

/** The "Find" sheet: the glasses the app knows and their state, and the way to connect them. */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun FindGlassesSheet(wearables: WearablesViewModel, onDismiss: () -> Unit) {
    val state by wearables.uiState.collectAsState()
    val activity = LocalActivity.current
    ModalBottomSheet(onDismissRequest = onDismiss, containerColor = SheetBackground) {
        Column(Modifier.fillMaxWidth().padding(20.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
            Text("Connected glasses", fontSize = 20.sp, fontWeight = FontWeight.Bold)
            Text("Meta AI link: " + state.registrationState.name.lowercase(), color = MutedText)
            if (state.devices.isEmpty()) Text("No glasses found", color = MutedText)
            if (state.hasActiveDevice) {
                Text(state.deviceName + (state.batteryLevel?.let { " · $it%" } ?: ""))
            }
            if (!state.isRegistered && activity != null) {
                Button(onClick = { wearables.connect(activity) }, modifier = Modifier.fillMaxWidth()) { Text("Connect Meta glasses") }
            }
        }
    }
}

/**
 * The image part of the AI hub: a photo from the camera (saved in the cache's images folder and
 * shared through the file provider) or one from the gallery is looked at; its text can then be
 * used for translation. Live text opens the camera tool.
 */
@Composable
fun ImageTextSection(
    app: LiveViewModel,
    context: Context,
    photoUri: MutableState<Uri?>,
    cameraLauncher: ManagedActivityResultLauncher<Uri, Boolean>,
    galleryLauncher: ManagedActivityResultLauncher<String, Uri?>,
    busy: MutableState<Boolean>,
    status: MutableState<String>,
    showCameraTool: MutableState<Boolean>,
    result: MutableState<String?>,
    spokenText: MutableState<String>,
) {
    Text("Images", fontSize = 20.sp, fontWeight = FontWeight.Bold)
    Text("Read the text and objects in a photo", color = MutedText, fontSize = 12.sp)
    Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
        Button(onClick = {
            val file = File(File(context.cacheDir, "images").apply { mkdirs() }, "vision-${java.util.UUID.randomUUID()}.jpg")
            val uri = FileProvider.getUriForFile(context, context.packageName + ".fileprovider", file)
            photoUri.value = uri
            cameraLauncher.launch(uri)
        }, enabled = !busy.value) { Text("Take photo") }
        OutlinedButton(onClick = { galleryLauncher.launch("image/*") }, enabled = !busy.value) { Text("Choose image") }
        OutlinedButton(onClick = { showCameraTool.value = true }) { Text("Live text") }
    }
    if (status.value.isNotBlank()) Text(status.value, color = MutedText, fontSize = 12.sp)
    // The result's first line holds the labels, the rest the text read: only the text goes on to translation.
    result.value?.let { found ->
        Text(found.trim())
        val text = found.substringAfter('\n')
        if (text.isNotBlank()) OutlinedButton(onClick = { spokenText.value = text }) { Text("Use text") }
    }
}

/** The translation part of the AI hub: typed or spoken text, its two languages and the result. */
@Composable
fun TranslateSection(
    text: MutableState<String>,
    scope: CoroutineScope,
    result: MutableState<String>,
    fromLanguage: MutableState<String>,
    toLanguage: MutableState<String>,
    app: LiveViewModel,
    speechLauncher: ManagedActivityResultLauncher<String, String?>,
    busy: MutableState<Boolean>,
    status: MutableState<String>,
) {
    Text("Translate", fontSize = 20.sp, fontWeight = FontWeight.Bold)
    OutlinedTextField(value = text.value, onValueChange = { text.value = it }, label = { Text("Text to translate") }, modifier = Modifier.fillMaxWidth())
    Row(horizontalArrangement = Arrangement.spacedBy(8.dp), verticalAlignment = Alignment.CenterVertically) {
        LanguagePicker(fromLanguage)
        Text("→")
        LanguagePicker(toLanguage)
    }
    Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
        Button(onClick = {
            translateText(scope, busy, status, result, text.value, fromLanguage.value, toLanguage.value)
        }, enabled = !busy.value && text.value.isNotBlank()) { Text("Translate") }
        OutlinedButton(onClick = { speechLauncher.launch(fromLanguage.value) }, enabled = !app.isLocked()) { Text("Speak") }
    }
    if (status.value.isNotBlank()) Text(status.value, color = MutedText, fontSize = 12.sp)
    if (result.value.isNotBlank()) Text(result.value, fontSize = 15.sp)
}

/** A language of [languages] to pick, shown by name. */
@Composable
private fun LanguagePicker(code: MutableState<String>) {
    val expanded = androidx.compose.runtime.remember { androidx.compose.runtime.mutableStateOf(false) }
    Box {
        OutlinedButton(onClick = { expanded.value = true }) { Text(languages.firstOrNull { it.first == code.value }?.second ?: code.value) }
        androidx.compose.material3.DropdownMenu(expanded = expanded.value, onDismissRequest = { expanded.value = false }) {
            for ((value, name) in languages) {
                DropdownMenuItem(text = { Text(name) }, onClick = {
                    code.value = value
                    expanded.value = false
                })
            }
        }
    }
}

/** Asks Android's speech service for a phrase in the given language; the result is the text heard. */
class RecognizeSpeech : ActivityResultContract<String, String?>() {
    override fun createIntent(context: Context, input: String): Intent =
        Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH)
            .putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_FREE_FORM)
            .putExtra(RecognizerIntent.EXTRA_LANGUAGE, input)

    override fun parseResult(resultCode: Int, intent: Intent?): String? =
        intent?.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS)?.firstOrNull()
}

/** A tool tile's row: [icon] in [tint], then [title] over [subtitle]. */
@Composable
fun LabeledIconRow(icon: ImageVector, title: String, subtitle: String, tint: Color) {
    Column(Modifier.padding(14.dp), verticalArrangement = Arrangement.spacedBy(6.dp)) {
        Icon(icon, contentDescription = null, tint = tint, modifier = Modifier.size(34.dp))
        Text(title, fontSize = 13.sp, fontWeight = FontWeight.SemiBold)
        Text(subtitle, fontSize = 9.sp, color = MutedText)
    }
}

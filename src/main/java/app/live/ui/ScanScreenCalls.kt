package app.live.ui

import android.content.Context
import android.net.Uri
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.core.content.FileProvider
import java.io.File
import java.util.UUID

/*
 * The names the second version of the AI hub's photo and translate parts (ScanScreenContent,
 * TranslateCard) call that no file has under them, written from their calls and handing on to the
 * first version's work (ImageAnalysisCoroutine's PhotoVisionResult, TranslateTextCoroutine).
 */

/** A photo's result: its thumbnail, labels and text. */
typealias PhotoResult = PhotoVisionResult

object ScanScreenCalls {
    /**
     * Opens the phone's camera for a new photo in the cache's images folder (shared through the
     * file provider); [imageUri] keeps its URI for the camera's answer, [error] says when no camera
     * app is there.
     */
    fun takePhoto(context: Context, imageUri: MutableState<String>, cameraLauncher: ManagedActivityResultLauncher<Uri, Boolean>, error: MutableState<String>) {
        val file = File(File(context.cacheDir, "images").apply { mkdirs() }, "vision-${UUID.randomUUID()}.jpg")
        val uri = FileProvider.getUriForFile(context, "${context.packageName}.fileprovider", file)
        imageUri.value = uri.toString()
        runCatching { cameraLauncher.launch(uri) }.onFailure { error.value = "No phone camera app is available. Use Choose or Live text instead." }
    }
}

/** A button with [icon] and [label] (AppTheme's icon button). */
@Composable
fun ActionButton(label: String, icon: ImageVector, onClick: () -> Unit, modifier: Modifier, enabled: Boolean) =
    AppTheme.IconActionButton(label, icon, onClick, modifier, enabled, currentComposer, 0, 0)

/** Translates [text] from [from] ("auto" to identify it) to [to]; fails with the reason shown. */
suspend fun prepareLanguageModels(text: String, from: String, to: String): String {
    val result = mutableStateOf("")
    val status = mutableStateOf("")
    translateText(from, text, to, result, status, mutableStateOf(true))
    return result.value.ifBlank { error(status.value) }
}

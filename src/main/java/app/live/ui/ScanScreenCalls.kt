package app.live.ui

import android.content.Context
import android.net.Uri
import app.chat.preview.ActionDispatcher
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector

/*
 * The names the second version of the AI hub's photo and translate parts (ScanScreenContent,
 * TranslateCard) call that no file has under them, written from their calls and handing on to the
 * first version's work (ImageAnalysisCoroutine's PhotoVisionResult, TranslateTextCoroutine).
 */

/** A photo's result: its thumbnail, labels and text. */
typealias PhotoResult = PhotoVisionResult

object ScanScreenCalls {
    /** Opens the phone's camera for a new photo: app.chat.preview.ActionDispatcher's kind 4. */
    fun takePhoto(context: Context, imageUri: MutableState<String>, cameraLauncher: ManagedActivityResultLauncher<Uri, Boolean>, error: MutableState<String>) {
        ActionDispatcher(context, imageUri, cameraLauncher, error, 4)()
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

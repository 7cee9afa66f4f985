package app.live.ui

import android.content.Context
import android.net.Uri
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import kotlinx.coroutines.coroutineScope

/*
 * The two jobs AssistantScreens starts (scanImage, translateText), joined to the work the
 * first commit has for them: ImageAnalysisCoroutine (bitmapLabelCoroutine, extractImageText) and
 * TranslateTextCoroutine's translateText. Glue only.
 */

/**
 * Labels the image at [uri] and reads its text. [result] gets the labels (" · "-joined) on the
 * first line (blank when none) and the text below, or null when the image could not be read; [status] and [busy]
 * are written by ImageAnalysisCoroutine.
 */
suspend fun readImage(
    context: Context,
    uri: Uri,
    result: MutableState<String?>,
    status: MutableState<String>,
    busy: MutableState<Boolean>,
) {
    val photo = mutableStateOf<PhotoVisionResult?>(null)
    coroutineScope { ImageAnalysisCoroutine(context.applicationContext, uri, photo, status, busy).invoke(this) }
    result.value = photo.value?.let { found -> found.labels.joinToString(" · ") + "\n" + found.text }
}

/** Translates [text] from [sourceLanguage] ("auto" to identify it) to [targetLanguage] into [result]. */
suspend fun translate(
    sourceLanguage: String,
    text: String,
    targetLanguage: String,
    result: MutableState<String>,
    status: MutableState<String>,
    busy: MutableState<Boolean>,
) = translateText(sourceLanguage, text, targetLanguage, result, status, busy)

/*
 * Translates recognized text into the chosen language with ML Kit on-device translation. It maps
 * the detected code to a source language and reuses the cached translator while the language pair
 * is unchanged. It downloads the model if needed and then translates, with every callback on the
 * main thread. A shared counter tags each request, so only the newest request that has not been
 * cancelled may write its result.
 */
package app.live.ui

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import com.google.android.gms.tasks.TaskExecutors
import com.google.mlkit.nl.translate.TranslateLanguage
import com.google.mlkit.nl.translate.Translation
import com.google.mlkit.nl.translate.Translator
import com.google.mlkit.nl.translate.TranslatorOptions
import java.util.concurrent.atomic.AtomicBoolean

class TranslationHandler(
    val languagePair: MutableState<ScannerLanguage>,
    val statusMessage: MutableState<String>,
    val lastRequestKey: MutableState<String>,
    val translatorKey: MutableState<String>,
    val clientHandle: MutableState<Translator?>,
    val requestCounter: MutableIntState,
    val targetLanguage: MutableState<ScannerLanguage>,
    val cancelled: AtomicBoolean,
) : (String, String) -> Unit {

    override fun invoke(text: String, code: String) {
        val mapped = TranslateLanguage.fromLanguageTag(code)
        // When ML Kit has no match, the part before the first hyphen is used; for example,
        // "abc-DE" becomes "abc".
        val key = mapped ?: code.substringBefore('-')
        val pair = languagePair.value
        // When source and target are the same, the text is shown unchanged with a note, and no
        // translator is created or used.
        if (key == pair.code) {
            statusMessage.value = text
            lastRequestKey.value = "Text is already ${pair.name}."
        } else {
            val requestKey = "$key:${pair.code}"
            // Recreate the translator only when the language pair changes.
            if (translatorKey.value != requestKey) {
                // The old client is closed before it is replaced, so its resources are not held by
                // two translators at once.
                clientHandle.value?.close()
                clientHandle.value = Translation.getClient(
                    TranslatorOptions.Builder()
                        .setSourceLanguage(key)
                        .setTargetLanguage(pair.code)
                        .build(),
                )
                translatorKey.value = requestKey
            }
            clientHandle.value?.let { holder ->
                val attempt = ++requestCounter.intValue
                lastRequestKey.value = "Preparing ${targetLanguage.value.name} to ${pair.name} translation…"
                holder.downloadModelIfNeeded()
                    .onSuccessTask(TaskExecutors.MAIN_THREAD) { holder.translate(text) }
                    .addOnSuccessListener(TaskExecutors.MAIN_THREAD) { translated ->
                        if (!cancelled.get() && attempt == requestCounter.intValue) {
                            statusMessage.value = translated
                            lastRequestKey.value = ""
                        }
                    }
                    .addOnFailureListener(
                        TranslationFailureListener(cancelled, attempt, requestCounter, lastRequestKey),
                    )
            }
        }
    }
}

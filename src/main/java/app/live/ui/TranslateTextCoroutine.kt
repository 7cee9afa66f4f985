/*
 * Translates text on the device and reports through Compose state: the result goes into
 * cloudPhotoDataUrl, a message into status, and isBusy is cleared at the end. The source language
 * is taken as given or, for "auto", detected from the text. A translator for the pair is then
 * built, its model downloaded if needed, and the text translated.
 */
package app.live.ui

import androidx.compose.runtime.MutableState
import com.google.android.gms.common.internal.Preconditions
import com.google.mlkit.common.model.DownloadConditions
import com.google.mlkit.nl.languageid.LanguageIdentification
import com.google.mlkit.nl.languageid.LanguageIdentifier
import com.google.mlkit.nl.translate.TranslateLanguage
import com.google.mlkit.nl.translate.Translation
import com.google.mlkit.nl.translate.Translator
import com.google.mlkit.nl.translate.TranslatorOptions
import kotlinx.coroutines.CancellationException

internal suspend fun translateText(
    sourceSecrets: String,
    sourceLocation: String,
    targetSecrets: String,
    cloudPhotoDataUrl: MutableState<String>,
    status: MutableState<String>,
    isBusy: MutableState<Boolean>
) {
    // These start as null so the finally block closes only the clients that were actually created.
    var languageIdentifier: LanguageIdentifier? = null
    var liveTranscriber: Translator? = null
    try {
        val sourceCode = if (sourceSecrets != "auto") {
            sourceSecrets
        } else {
            languageIdentifier = LanguageIdentification.getClient()
            awaitVisionTask(languageIdentifier.identifyLanguage(sourceLocation))
        }
        // An unsupported or undetected tag gives null here, so the error lands in the generic
        // catch and sets the failure message.
        val sourceLanguage = TranslateLanguage.fromLanguageTag(sourceCode)
            ?: error("Language not recognized")
        // When both languages match, the translator is skipped and the text is copied unchanged.
        if (sourceLanguage == targetSecrets) {
            cloudPhotoDataUrl.value = sourceLocation
        } else {
            Preconditions.checkNotNull(targetSecrets)
            liveTranscriber = Translation.getClient(TranslatorOptions.Builder().setSourceLanguage(sourceLanguage).setTargetLanguage(targetSecrets).build())
            // Make sure the translation model is on the device before translating
            awaitVisionTask(
                liveTranscriber
                    .downloadModelIfNeeded(DownloadConditions.Builder().build())
            )
            cloudPhotoDataUrl.value = awaitVisionTask(liveTranscriber.translate(sourceLocation))
        }
        status.value = "Translated on this phone."
    } catch (error: CancellationException) {
        throw error
    } catch (e: Exception) {
        status.value = "Translation unavailable. Check the selected languages and connection for the model download."
    } finally {
        liveTranscriber?.close()
        languageIdentifier?.close()
        isBusy.value = false
    }
}

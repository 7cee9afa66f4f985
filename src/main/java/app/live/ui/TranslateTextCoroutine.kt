package app.live.ui

import androidx.compose.runtime.MutableState
import app.bridge.ServiceBridge
import app.broadcast.control.ModelDownloadCondition
import app.broadcast.control2.RecognizerProvider
import app.connection.ConnectionManager
import app.language.LanguageCodeMapper
import app.language.LanguagePair
import app.languageid.LanguageIdentifierFactory
import app.logging.TranslationLog
import com.google.mlkit.nl.languageid.LanguageIdentifier
import kotlinx.coroutines.CancellationException

private suspend fun translateText(
    sourceSecrets: String,
    sourceLocation: String,
    targetSecrets: String,
    cloudPhotoDataUrl: MutableState<String>,
    status: MutableState<String>,
    isBusy: MutableState<Boolean>
) {
    // Declared outside the try so the finally block can close whichever clients were actually
    // created; both stay null if an earlier step fails.
    var languageIdentifier: LanguageIdentifier? = null
    var liveTranscriber: RecognizerProvider? = null
    try {
        val sourceCode = if (sourceSecrets != "auto") {
            sourceSecrets
        } else {
            languageIdentifier = LanguageIdentifierFactory.getClient()
            awaitVisionTask(languageIdentifier.identifyLanguage(sourceLocation))
        }
        // Unknown codes throw here and end in the unavailable message below.
        val sourceLanguage = LanguageCodeMapper.toCode(sourceCode)
            ?: error("Language not recognized")
        // Same language skips the translator and its model download and shows the input unchanged.
        if (sourceLanguage == targetSecrets) {
            cloudPhotoDataUrl.value = sourceLocation
        } else {
            TranslationLog.requireValue(targetSecrets)
            liveTranscriber = ConnectionManager.translate(LanguagePair(sourceLanguage, targetSecrets))
            // Make sure the translation model is on the device before translating
            awaitVisionTask(
                liveTranscriber.modelTranslator
                    .downloadModel(ModelDownloadCondition.INSTANCE, ServiceBridge(2, liveTranscriber))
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
        // Cleared on every path, including failure and cancellation.
        isBusy.value = false
    }
}

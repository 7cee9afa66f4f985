/*
 * Starts the system speech recognizer when tapped, unless the flag is already set or the view
 * model is locked. It builds a free-form recognition intent with a spoken prompt and launches it
 * through the given result launcher.
 */
package app.live.ui

import android.content.Intent
import androidx.activity.result.ActivityResultLauncher
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.MutableState
import app.live.LiveViewModel

class SpeechRecognitionLauncher(
    val viewModel: app.live.LiveViewModel,
    scope: ColumnScope,
    val languageState: androidx.compose.runtime.MutableState<Boolean>,
    val languageStore: androidx.compose.runtime.MutableState<String>,
    val launcher: ActivityResultLauncher<Intent>,
    val errorMessage: androidx.compose.runtime.MutableState<String>,
) : () -> Unit {

    override fun invoke() {
        if (!languageState.value && !viewModel.isLocked()) {
            val intent = android.content.Intent(android.speech.RecognizerIntent.ACTION_RECOGNIZE_SPEECH)
                .putExtra(
                    android.speech.RecognizerIntent.EXTRA_LANGUAGE_MODEL,
                    android.speech.RecognizerIntent.LANGUAGE_MODEL_FREE_FORM,
                )
                .putExtra(android.speech.RecognizerIntent.EXTRA_PROMPT, "Speak a phrase to translate")
            // "auto" leaves the language unset, so the recognizer uses its default. Any other
            // stored value is passed as the language tag.
            if (languageStore.value != "auto") {
                intent.putExtra(android.speech.RecognizerIntent.EXTRA_LANGUAGE, languageStore.value)
            }
            // launch throws when no activity handles the intent. The failure is caught and shown
            // as a message, so the app does not crash.
            runCatching { launcher.launch(intent) }
                .onFailure { errorMessage.value = "No Android speech service is installed. Type text or use Live text instead." }
        }
    }
}

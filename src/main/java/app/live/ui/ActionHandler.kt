/*
 * Bundles three callbacks into one function object whose behaviour depends on the mode set by the
 * secondary constructor. Mode 0 handles a camera capture result, mode 1 a speech-recognition
 * activity result, and mode 2 each live text-recognizer result. Every constructor stores its
 * arguments in the same untyped slots, so invoke casts each slot back to the type its mode put
 * there.
 */
package app.live.ui

import android.content.Context
import android.net.Uri
import androidx.activity.result.ActivityResult
import androidx.compose.runtime.MutableState
import com.google.android.gms.tasks.TaskExecutors
import kotlinx.coroutines.CoroutineScope
import app.live.LiveViewModel
import java.util.concurrent.atomic.AtomicBoolean

class ActionHandler private constructor(
    val mode: Int,
    val langState: MutableState<*>,
    val sourceState: MutableState<String?>,
    val translator: Any,
    val resultState: MutableState<String?>,
    val actionState: MutableState<*>,
    val activeOrSettings: Any,
    val contextOrState: Any
) : (Any?) -> Unit {

    /**
     * Mode 0 puts the scope in translator, the view model in activeOrSettings and the context in
     * contextOrState, and resultState must hold the image URI as a string.
     */
    constructor(
        resultState: MutableState<String?>,
        viewModel: LiveViewModel,
        scope: CoroutineScope,
        sourceState: MutableState<String?>,
        langState: MutableState<*>,
        context: Context,
        photoState: MutableState<*>
    ) : this(
        mode = 0,
        langState = langState,
        sourceState = sourceState,
        translator = scope,
        resultState = resultState,
        actionState = photoState,
        activeOrSettings = viewModel,
        contextOrState = context
    )

    constructor(
        resultState: MutableState<String?>,
        sourceState: MutableState<String?>,
        langState: MutableState<String?>,
        scope: CoroutineScope,
        actionState: MutableState<*>,
        translationState: MutableState<*>,
        statusState: MutableState<*>
    ) : this(
        mode = 1,
        langState = langState,
        sourceState = sourceState,
        translator = scope,
        resultState = resultState,
        actionState = actionState,
        activeOrSettings = translationState,
        contextOrState = statusState
    )

    /**
     * Mode 2 keeps the gate flag in activeOrSettings, the language identifier in translator and
     * the (text, language) callback in actionState.
     */
    constructor(
        active: AtomicBoolean,
        translator: LanguageIdentifier,
        resultState: MutableState<String?>,
        sourceState: MutableState<String?>,
        langState: MutableState<ScannerLanguage>,
        textState: MutableState<(String, String) -> Unit>,
        errorState: MutableState<*>
    ) : this(
        mode = 2,
        langState = langState,
        sourceState = sourceState,
        translator = translator,
        resultState = resultState,
        actionState = textState,
        activeOrSettings = active,
        contextOrState = errorState
    )

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?) {
        when (mode) {
            0 -> {
                // p1 is the camera launcher's success flag, and a failed capture or a null URI
                // string leaves everything unchanged.
                if ((p1 as Boolean)) {
                    val value = resultState.value
                    if (value != null) {
                        val uri = Uri.parse(value)
                        scanImage(activeOrSettings as LiveViewModel, translator as CoroutineScope, sourceState as MutableState<Boolean>, langState as MutableState<String>, contextOrState as Context, actionState as MutableState<String?>, uri)
                    }
                }
            }
            1 -> {
                val result = p1 as ActivityResult
                // -1 is Activity.RESULT_OK, so cancelled recognition is ignored.
                if (result.resultCode == -1) {
                    val intent = result.data
                    val stringArrayListExtra = if (intent != null) intent.getStringArrayListExtra("android.speech.extra.RESULTS") else null
                    var take = stringArrayListExtra?.firstOrNull()
                    // A missing intent or an empty result list falls through as an empty string,
                    // which the blank check then drops.
                    if (take == null) take = ""
                    if (!take.isBlank()) {
                        // A 5000-character transcript keeps its first 4000 characters before it is
                        // stored and translated.
                        take = take.take(4000)
                        resultState.value = take
                        translateText(translator as CoroutineScope, actionState as MutableState<Boolean>, activeOrSettings as MutableState<String>, contextOrState as MutableState<String>, take, sourceState.value.orEmpty(), (langState.value as String?).orEmpty())
                    }
                }
            }
            else -> {
                val active = activeOrSettings as AtomicBoolean
                val result = p1 as RecognizerResult
                // Results are dropped while the shared active flag is false.
                if (active.get()) {
                    val text = result.text.trim()
                    // Text equal to the last stored result is skipped, so identical repeated
                    // recognitions do not trigger detection or translation again.
                    if (!text.isBlank() && text != resultState.value) {
                        resultState.value = text
                        sourceState.value = text
                        // Only the "auto" code triggers identification, and any other code goes
                        // straight to the callback with the text.
                        val auto = (langState.value as ScannerLanguage).code == "auto"
                        if (auto) {
                            val task = (translator as LanguageIdentifier).identifyLanguage(text)
                            val onDetected = LanguageDetectedCallback(text, actionState, contextOrState as MutableState<*>, 0)
                            // Runs the detection callback on the main-thread executor.
                            task.addOnSuccessListener(TaskExecutors.MAIN_THREAD) { onDetected.invoke(it) }
                            task.addOnFailureListener(DetectionFailureListener(contextOrState))
                        } else {
                            (actionState.value as (String, String) -> Unit).invoke(text, (langState.value as ScannerLanguage).code)
                        }
                    }
                }
            }
        }
    }
}

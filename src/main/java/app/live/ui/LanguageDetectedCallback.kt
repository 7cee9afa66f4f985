package app.live.ui

import androidx.compose.runtime.MutableState

/**
 * ActionHandler's "auto" path: the language ML Kit identified in [text] hands the text and its
 * code on to the translation callback held in [translate]; "und" (undetermined) shows a note in
 * [status] instead. [kind] is the merged lambda's kind; ActionHandler uses 0 only.
 */
class LanguageDetectedCallback(
    val text: String,
    val translate: MutableState<*>,
    val status: MutableState<*>,
    val kind: Int,
) : (String) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(code: String) {
        if (code == "und") {
            (status as MutableState<String>).value = "Couldn't tell which language this is. Choose it under From."
        } else {
            (translate.value as (String, String) -> Unit).invoke(text, code)
        }
    }
}

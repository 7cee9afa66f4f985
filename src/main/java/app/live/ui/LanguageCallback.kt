/*
 * Handles the result of a language step, and the index sets what the incoming value is. Index 0
 * takes a language code. Unless the code is "und", the undetermined code, it passes the text and
 * code to the stored callback; for "und" it asks the user to hold steady. Other indexes clear the
 * Boolean flag, and when the value is true they blank the status only if it still shows this text.
 */
package app.live.ui

import androidx.compose.runtime.MutableState

// Case 0 receives an identified language code; else a Boolean completion flag.
@Suppress("UNCHECKED_CAST")
class LanguageCallback(
    val text: String,
    val onSelected: MutableState<*>,
    val statusMessage: MutableState<*>,
    val index: Int,
) : (Any) -> Unit {

    override fun invoke(value: Any) {
        when (index) {
            0 -> {
                val code = value as String
                if (code != "und") {
                    (onSelected.value as (String, String) -> Unit).invoke(text, code)
                } else {
                    (statusMessage as MutableState<String>).value =
                        "Hold steady so Valronor can recognize the language."
                }
            }
            else -> {
                val active = value as Boolean
                (onSelected as MutableState<Boolean>).value = false
                if (active) {
                    val message = statusMessage as MutableState<String>
                    if (message.value == text) {
                        message.value = ""
                    }
                }
            }
        }
    }
}

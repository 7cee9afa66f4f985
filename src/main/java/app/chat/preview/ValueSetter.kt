package app.chat.preview

import androidx.compose.runtime.MutableState

/**
 * The text fields' value-change lambdas of the Instagram sign-in form (LoginScreenContentFunction
 * mode 0), written from that caller: kind 6 keeps the typed username, kind 7 the password.
 */
class ValueSetter(private val state: MutableState<*>, private val kind: Int) : (Any?) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(text: Any?) {
        (state as MutableState<Any?>).value = text
    }
}

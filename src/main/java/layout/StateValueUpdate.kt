package layout

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import app.live.LiveViewModel

/**
 * The verification-code field's value-change lambda of the Instagram sign-in form
 * (LoginScreenContentFunction mode 0, kind 16), written from that caller: it keeps the typed code and
 * hands it to the view model's pending code, which the sign-in's status poll sends while it waits
 * (InstagramLoginFlow), so a code typed after the sign-in started still reaches the bridge.
 */
class StateValueUpdate(private val kind: Int, private val viewModel: LiveViewModel, private val state: State<*>) : (Any?) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(text: Any?) {
        (state as MutableState<Any?>).value = text
        viewModel.pendingVerificationCode.value = (text as String).trim()
    }
}

/*
 * Runs the click for a live-screen button, and the index chooses the action taken on the view
 * model. Indexes 0 and 3 set a Boolean flag to true unless the view model is locked. Indexes 1 and
 * 2 search with the current text, and any other index sends the input as a chat message.
 */
package app.live.ui

import app.live.LiveViewModel
import chat.AiMessage
import androidx.compose.runtime.MutableState
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import java.util.UUID

// The state holds a Boolean for cases 0 and 3 and the input text otherwise.
@Suppress("UNCHECKED_CAST")
class ClickAction(
    val viewModel: app.live.LiveViewModel,
    val prompt: MutableState<*>,
    val index: Int,
) : () -> Unit {

    override fun invoke() {
        when (index) {
            0 -> if (!viewModel.isLocked()) {
                (prompt as MutableState<Boolean>).value = true
            }
            1, 2 -> viewModel.search(prompt.value as String)
            3 -> if (!viewModel.isLocked()) {
                (prompt as MutableState<Boolean>).value = true
            }
            else -> {
                val input = prompt as MutableState<String>
                val value = input.value
                val text = value.trim()
                // Text is queued only when it is non-blank, at most 8000 characters after
                // trimming, and no session is busy. The field is cleared in every case, so
                // rejected text is dropped.
                if (text.isNotBlank() && text.length <= 8000 && !viewModel.sessionBusy.value) {
                    val id = java.util.UUID.randomUUID().toString()
                    // The user message is appended and only the newest 100 are kept, so a full
                    // list of 100 grows to 101 and then loses its oldest entry.
                    viewModel.queuedChannels.let { messages ->
                        messages.value = (messages.value + AiMessage(id, "user", text)).takeLast(100)
                    }
                    viewModel.viewModelScope.launch { viewModel.requestChatReply(text) }
                }
                input.value = ""
            }
        }
    }
}

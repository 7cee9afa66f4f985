/*
 * Posts one chat message to each target and keeps going when a single target fails. Afterwards the
 * callback learns whether any post succeeded.
 */
package app.live

import app.live.ui.LanguageCallback
import chat.StreamDestination
import org.json.JSONObject
import java.util.ArrayList
import java.util.concurrent.CancellationException

class SendChatMessagesJob(
    private val targets: ArrayList<StreamDestination>,
    private val viewModel: LiveViewModel,
    private val message: String,
    private val onComplete: LanguageCallback,
) {
    suspend fun send() {
        var sentToAny = false
        targets.forEach { target ->
            try {
                viewModel.postAuthorized(target, "chat.php", JSONObject().put("message", message))
                sentToAny = true
            } catch (cause: CancellationException) {
                throw cause
            } catch (cause: Exception) {
                viewModel.statusMessage.tryEmit("Could not send to ${target.platform.label}. Your draft stays here.")
            }
        }
        // On partial success this replaces any failure note set above, so only the sent message
        // shows.
        if (sentToAny) viewModel.statusMessage.value = "Live chat message sent."
        // Runs even when targets is empty, and then passes false.
        onComplete(sentToAny)
    }
}

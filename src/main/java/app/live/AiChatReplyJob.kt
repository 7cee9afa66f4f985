/*
 * Sends the user's prompt and recent chat history to a remote chat endpoint, then appends the
 * reply to the view model's message list. If the request fails, it appends a fixed local answer
 * picked by keyword instead. The busy flag is cleared in finally, so it resets after success,
 * failure or cancellation.
 */
package app.live

import chat.AiMessage
import org.json.JSONArray
import org.json.JSONObject
import java.util.UUID
import java.util.concurrent.CancellationException

class AiChatReplyJob(
    private val viewModel: LiveViewModel,
    private val prompt: String,
) {
    suspend fun reply() {
        viewModel.sessionBusy.value = true
        try {
            val history = JSONArray()
            // Only the last 12 messages are sent. With 20 queued, messages 9 through 20 go out,
            // oldest first.
            viewModel.queuedChannels.value.takeLast(12).forEach { message ->
                history.put(JSONObject().put("role", message.role).put("text", message.text))
            }
            // The installation id comes from prefs. On first use it is generated and stored, so
            // later requests reuse it.
            val body = JSONObject()
                .put("prompt", prompt)
                .put("history", history)
                .put("camera_context", "")
                .put("device_context", "Android Valronor")
                .put("profile", JSONObject())
                .put("installation_id", viewModel.prefs.getStringPref("installation.id") ?: UUID.randomUUID().toString().also { viewModel.prefs.putStringPref("installation.id", it) })
            val result = viewModel.postJson("https://chat-service.example/api/ai/chat.php", body, timeoutSeconds = 20)
            // A missing ok field counts as success, and only an explicit false throws. That
            // exception is caught below, so the user sees a local answer rather than the server's
            // error text.
            if (!result.optBoolean("ok", true)) throw IllegalArgumentException(result.optString("error", "Valronor AI could not respond."))
            viewModel.queuedChannels.value = viewModel.queuedChannels.value + AiMessage(UUID.randomUUID().toString(), "assistant", result.optString("answer", "I could not create a response."))
        } catch (cause: Throwable) {
            // Cancellation is rethrown so a cancelled coroutine posts no fallback answer.
            if (cause is CancellationException) throw cause
            // Offline fallback answer chosen by the prompt's topic.
            val answer = when {
                // Checks run top to bottom, so a prompt mentioning both connect and live gets the
                // connect answer.
                prompt.contains("connect", ignoreCase = true) -> "Open Destinations and choose the platform you want to connect. Connected accounts stay saved until you remove them."
                prompt.contains("glasses", ignoreCase = true) -> "Accept your Meta beta invitation and turn Developer Mode off in Meta AI. Open Studio and connect through the Meta AI approval screen."
                prompt.contains("live", ignoreCase = true) -> "Add a broadcast title, enable at least one connected destination, return to Studio, and tap Go live."
                prompt.contains("text", ignoreCase = true) || prompt.contains("translate", ignoreCase = true) -> "Open Live Text & Translate above, point the camera at clear text, and choose one output language."
                else -> "I’m available for Valronor setup help. Ask me about connecting a platform, Meta glasses, going live, chat, or Live Text."
            }
            viewModel.queuedChannels.value = viewModel.queuedChannels.value + AiMessage(UUID.randomUUID().toString(), "assistant", answer)
        } finally {
            viewModel.sessionBusy.value = false
        }
    }
}

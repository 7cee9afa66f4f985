/*
 * Connects an Instagram account by starting a login attempt on a relay service, then polling it
 * until approval, failure or a time limit. The attempt id is kept in prefs under the pending key,
 * so a later run keeps checking the same request instead of starting another. On success, the flow
 * saves a stream destination and the session, and run reports status through the view model's
 * state.
 */
package app.live

import chat.Platform
import chat.StreamDestination
import kotlinx.coroutines.delay
import kotlinx.coroutines.ensureActive
import org.json.JSONObject
import java.util.concurrent.CancellationException
import kotlin.coroutines.coroutineContext

/** Owns connecting an Instagram Live account from credentials in memory. */
internal class InstagramLoginFlow(
    private val viewModel: LiveViewModel,
    private val username: String,
    private val password: String,
    private val verificationCode: String,
) {
    /**
     * Marks the session busy and reports any non-cancellation failure as the status message.
     * Cancellation is rethrown so the coroutine still stops. The finally block clears the busy
     * flag and the pending verification code on every exit.
     */
    suspend fun run() {
        viewModel.sessionBusy.value = true
        try {
            connect()
        } catch (e: CancellationException) {
            throw e
        } catch (t: Throwable) {
            // For these status codes the stored attempt is dropped, so the next run starts a fresh
            // login; on any other failure it is kept and reused.
            if (t is ProviderApiException && t.statusCode in listOf(400, 401, 403, 404, 410)) {
                viewModel.prefs.removeStringPref("instagram.pending.instagram:" + username.lowercase())
            }
            viewModel.statusMessage.value = t.message ?: "Instagram connection failed"
        } finally {
            finish()
        }
    }

    private fun finish() {
        viewModel.sessionBusy.value = false; viewModel.pendingVerificationCode.value = ""
    }

    private suspend fun connect() {
        val key = "instagram:" + username.lowercase()
        // A pending login attempt is reused so the same request keeps being checked.
        var attempt = viewModel.prefs.getStringPref("instagram.pending." + key)
        if (attempt.isNullOrBlank()) {
            val start = JSONObject()
                .put("username", username).put("password", password)
                .put("verification_code", verificationCode.trim())
            val response = viewModel.postJson(
                "https://relay-bridge.example/instagram-live-bridge/connect/login/start", start, 180)
            attempt = response.optString("attempt")
            if (!response.optBoolean("ok") || attempt.isBlank())
                throw IllegalArgumentException(response.optString("error", "Instagram did not start the connection."))
            // The attempt is stored before polling starts, so a run that fails or is cancelled
            // mid-wait can resume it.
            viewModel.prefs.putStringPref("instagram.pending." + key, attempt)
        }
        viewModel.statusMessage.value = "Approve the Instagram login if asked. Broadlane will keep checking this same request."
        // 9 × 60,000 gives a 540,000 ms (nine-minute) polling window.
        val deadline = System.currentTimeMillis() + 9 * 60_000
        val response = awaitApproval(attempt, deadline)
        val session = response.optString("session")
        if (!response.optBoolean("ok") || session.isBlank())
            throw IllegalArgumentException(response.optString("error", "Instagram did not connect."))
        // A response without a username falls back to the entered one and passes this check.
        if (!response.optString("username", username).equals(username, ignoreCase = true))
            throw IllegalArgumentException("Instagram signed into a different account.")
        viewModel.prefs.removeStringPref("instagram.pending." + key)
        // getOrThrow turns a failed save into an exception for run's handler, and the session is
        // then not stored.
        viewModel.destinationStore.save(
            StreamDestination(
                platform = Platform.INSTAGRAM, name = "Instagram · @$username",
                serverUrl = "", streamKey = "", channelId = key,
            ),
            allowFullAccess = viewModel.fullAccess.value,
        ).getOrThrow()
        viewModel.prefs.putStringPref("INSTAGRAM.session." + key, session)
        viewModel.statusMessage.value = "Instagram · @$username connected. Broadlane will prepare a fresh live automatically."
    }

    /**
     * The verification code is read fresh on each poll, so a code entered while waiting is sent on
     * the next round.
     */
    private suspend fun awaitApproval(attempt: String, deadline: Long): JSONObject {
        while (System.currentTimeMillis() < deadline) {
            coroutineContext.ensureActive()
            val poll = viewModel.postJson(
                "https://relay-bridge.example/instagram-live-bridge/connect/login/status",
                JSONObject().put("attempt", attempt).put("password", password)
                    .put("verification_code", viewModel.pendingVerificationCode.value), 180)
            if (poll.optString("state") == "complete") return poll
            if (poll.optString("state") in listOf("failed", "error", "cancelled"))
                throw IllegalArgumentException(poll.optString("error", "Instagram login needs attention."))
            // The wait is clamped to 2–15 seconds; for example, retry_after 0.5 waits 2000 ms, and
            // 30 waits 15000 ms.
            delay((1000 * poll.optDouble("retry_after", 2.0).coerceIn(2.0, 15.0)).toLong())
        }
        throw IllegalStateException("Instagram approval took too long. Approve it and try again.")
    }
}

/*
 * Confirms that a started broadcast has gone live on its provider while the matching broadcast
 * session is still running. Each pass first checks that the global session still has this
 * sessionId. It then calls Instagram's start endpoint, or YouTube's status and live endpoints, and
 * reports the outcome through the view model's statusMessage.
 */
package app.live

import android.os.SystemClock
import app.broadcast.control2.BroadcastControl
import chat.Platform
import chat.StreamDestination
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import org.json.JSONObject

// Polls the provider every two seconds until it reports the stream as LIVE or two minutes pass.
class LiveStartWatcher(
    private val sessionId: Long,
    private val account: StreamDestination,
    private val client: LiveViewModel,
    private val sessionToken: String,
    private val broadcastId: String,
) : suspend (CoroutineScope) -> Unit {
    /**
     * This is set on each invocation; for example, an elapsedRealtime of 5,000 gives a deadline of
     * 125,000 ms.
     */
    private var deadlineMillis = 0L

    override suspend fun invoke(scope: CoroutineScope) {
        deadlineMillis = SystemClock.elapsedRealtime() + 120_000L
        while (true) {
            // The loop stops when the session has ended, a different session has replaced it, or
            // the deadline has passed.
            if (!BroadcastControl.currentSession.isRunning || BroadcastControl.currentSession.sessionId != sessionId || SystemClock.elapsedRealtime() >= deadlineMillis) {
                // A warning appears only on timeout, when this same session is still running.
                if (BroadcastControl.currentSession.isRunning && BroadcastControl.currentSession.sessionId == sessionId) {
                    client.statusMessage.value = "Video is publishing, but ${account.platform.label} has not confirmed LIVE. Check the provider."
                }
                return
            }
            try {
                // An account that is no longer selected is not queried, but the loop keeps waiting
                // until the session changes or time runs out.
                if (account.id in BroadcastControl.currentSession.selectedAccounts) {
                    if (account.platform == Platform.INSTAGRAM) {
                        val body = JSONObject().put("session", sessionToken).put("broadcast_id", broadcastId)
                        // For Instagram, a start call that returns without throwing counts as
                        // confirmation; a thrown error leads to another attempt.
                        client.postJson("https://glasscast.example/instagram-live-bridge/live/start", body, 60L)
                        client.statusMessage.value = "Instagram confirmed LIVE."
                        return
                    } else {
                        val status = client.postYoutubeJson("https://glasscast.example/api/youtube/status.php", JSONObject(), sessionToken)
                        if (status.optString("broadcast_status").equals("live", ignoreCase = true)) {
                            client.statusMessage.value = "YouTube confirmed LIVE."
                            return
                        }
                        // If the broadcast is not live yet but its stream is active, live.php is
                        // called and its reply is checked for a live status.
                        if (status.optString("stream_status").equals("active", ignoreCase = true)) {
                            val live = client.postYoutubeJson("https://glasscast.example/api/youtube/live.php", JSONObject(), sessionToken)
                            if (live.optString("broadcast_status").equals("live", ignoreCase = true)) {
                                client.statusMessage.value = "YouTube confirmed LIVE."
                                return
                            }
                        }
                    }
                }
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                // Errors other than cancellation only update the status text, so a failed request
                // is retried on the next pass.
                client.statusMessage.value = "Waiting for ${account.platform.label} to confirm LIVE\u2026"
            }

            delay(2_000L)
        }
    }
}

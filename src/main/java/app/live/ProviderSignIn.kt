/*
 * Redeems a one-time provider ticket and its state by posting them to the backend's redeem.php,
 * then checks that the reply carries an account id and a session. The destination, the session,
 * the full grant and the chat start are all handled while holding scheduler. Success and failure
 * are both reported through statusMessage, while cancellation is rethrown.
 */
package app.live

import chat.Platform
import chat.StreamDestination
import java.util.concurrent.CancellationException
import kotlinx.coroutines.sync.withLock
import org.json.JSONObject

/**
 * Redeem a one-time provider ticket on the backend and store the returned
 * destination, session and grant for the account.
 */
internal suspend fun LiveViewModel.completeProviderOAuth(
    baseUrl: String,
    ticket: String,
    state: String,
    platform: Platform,
) {
    try {
        val json = postJson(
            baseUrl + "redeem.php",
            JSONObject().put("ticket", ticket).put("state", state),
            20L,
        )
        // If "id" is absent, "account_id" is used instead; with neither key, optString yields "",
        // which the require below rejects.
        val channelId = json.optString("id", json.optString("account_id"))
        val channelName = json.optString("name", platform.label)
        require(!channelId.isBlank()) { "The provider did not return an account identity." }
        val rtmp = json.optString("server_url")
        val key = json.optString("stream_key")
        val session = json.optString("session")
        require(!session.isBlank()) { "The backend must return a reusable account session." }
        // Holding scheduler keeps the save, the pref writes, the lookup and startProviderChat in
        // one unit against other withLock holders.
        scheduler.withLock {
            destinationStore.save(
                StreamDestination(
                    platform = platform,
                    name = "${platform.label} · $channelName",
                    serverUrl = rtmp,
                    streamKey = key,
                    channelId = channelId,
                    avatarUrl = json.optString("avatar_url").ifBlank { null },
                ),
                fullAccess.value,
            ).getOrThrow()
            // Keys combine the platform name and channel id, e.g. YOUTUBE with channel abc gives
            // "YOUTUBE.session.abc".
            prefs.putStringPref("${platform.name}.session.$channelId", session)
            // Keep the full backend response next to the reusable session.
            prefs.putStringPref(
                "${platform.name}.grant.$channelId",
                json.toString(),
            )
            prefs.removeStringPref("oauth.state.${platform.name}")
            // first throws if no saved destination matches; the catch below reports that as the
            // sign-in failing.
            val destination = destinationStore.destinations.value.first {
                it.platform == platform && it.channelId == channelId
            }
            startProviderChat(destination, json, session)
        }
        // A blank server_url means there is no broadcast target yet, so the message asks for live
        // setup.
        statusMessage.value = "${platform.label} · $channelName is connected" +
            if (rtmp.isBlank()) "; finish live setup before broadcasting." else " and ready."
    } catch (e: CancellationException) {
        // Rethrown so coroutine cancellation is not shown as a sign-in error.
        throw e
    } catch (e: Throwable) {
        statusMessage.value = e.message ?: "${platform.label} sign-in failed"
    }
}

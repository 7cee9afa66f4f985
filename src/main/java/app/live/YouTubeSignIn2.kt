/*
 * Exchanges a YouTube authorization code and its PKCE code_verifier at the backend, then saves a
 * YouTube destination with empty server URL and stream key, plus the session token keyed by
 * account id. Identity fields come from a nested "account" object when present, otherwise from the
 * top level.
 */
package app.live

import chat.Platform
import chat.StreamDestination
import java.util.concurrent.CancellationException
import org.json.JSONObject

internal suspend fun LiveViewModel.completeYouTubeSignIn(code: String, verifier: String) {
    try {
        val response = postJson(
            "https://api.example/api/youtube/redeem.php",
            JSONObject().put("code", code).put("code_verifier", verifier),
            20L,
        )
        // "session_token" is preferred, with "session" as the fallback.
        val token = response.optString("session_token", response.optString("session"))
        val account = response.optJSONObject("account")
        // When "account" exists but lacks "id", this yields "" rather than the top-level id, and
        // the require below fails.
        val id = account?.optString("id") ?: response.optString("id")
        val name = account?.optString("name") ?: response.optString("name", "YouTube")
        val avatar = account?.optString("avatar_url", account.optString("avatar"))
            ?: response.optString("avatar_url")
        require(!token.isBlank() && !id.isBlank()) { "YouTube sign-in did not complete." }
        destinationStore.save(
            StreamDestination(
                platform = Platform.YOUTUBE,
                name = "YouTube · $name",
                serverUrl = "",
                streamKey = "",
                channelId = id,
                avatarUrl = avatar.ifBlank { null },
            ),
            fullAccess.value,
        ).getOrThrow()
        prefs.putStringPref("YOUTUBE.session.$id", token)
        // The stored OAuth flow values are cleared only after a successful save.
        prefs.removeStringPref("oauth.started.${Platform.YOUTUBE.name}")
        prefs.removeStringPref("oauth.state.${Platform.YOUTUBE.name}")
        prefs.removeStringPref("oauth.verifier.${Platform.YOUTUBE.name}")
        statusMessage.value = "YouTube · $name connected."
    } catch (e: CancellationException) {
        throw e
    } catch (e: Throwable) {
        statusMessage.value = e.message ?: "YouTube sign-in failed"
    } finally {
        // Runs on success, failure and cancellation alike, so the pending flag is always reset.
        youtubeAuthPending.value = ""
    }
}

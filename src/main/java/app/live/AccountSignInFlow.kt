/*
 * Starts a provider's OAuth sign-in. It saves a random state under the provider's name, asks the
 * backend's start.php for an authorization URL and opens that URL in a custom tab. Any failure
 * other than cancellation becomes a status message instead of escaping to the caller.
 */
package app.live

import android.net.Uri
import chat.Platform
import java.security.SecureRandom
import java.util.Base64
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import org.json.JSONObject

class AccountSignInFlow(
    private val baseUrl: String,
    private val api: LiveViewModel,
    private val provider: Platform,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        try {
            require(baseUrl.startsWith("https://")) { "${provider.label} account login needs its backend configuration." }
            // 32 random bytes encode to a 43-character unpadded URL-safe Base64 string.
            val state = ByteArray(32).also { SecureRandom().nextBytes(it) }
                .let { Base64.getUrlEncoder().withoutPadding().encodeToString(it) }
            api.prefs.putStringPref("oauth.state.${provider.name}", state)
            val response = api.postJson(
                "${baseUrl}start.php",
                JSONObject().put("state", state).put("redirect_uri", "valronor://${provider.name.lowercase()}-oauth").put("platform", "android"),
                20L,
            )
            // The url field is used when authorization_url is absent. If neither is present,
            // optString yields an empty string and the next check fails.
            val url = response.optString("authorization_url", response.optString("url"))
            require(url.startsWith("https://")) { "${provider.label} sign-in is not configured on the server." }
            api.openCustomTab(false, Uri.parse(url))
            api.statusMessage.value = "Finish ${provider.label} sign-in in the browser."
        } catch (e: CancellationException) {
            // Cancellation is rethrown so the coroutine stops, rather than being shown as a
            // sign-in error.
            throw e
        } catch (e: Throwable) {
            api.statusMessage.value = e.message ?: "Could not open ${provider.label} sign-in"
        }
    }
}

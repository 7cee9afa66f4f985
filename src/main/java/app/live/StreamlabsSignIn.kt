package app.live

import chat.Platform
import chat.StreamDestination
import kotlinx.coroutines.sync.withLock
import org.json.JSONObject

/**
 * The code exchange of TikTok's Streamlabs sign-in (startTiktokConnect), written from its
 * names: the code caught on the loopback port and the PKCE verifier go to the relay's TikTok
 * redeem.php, which answers as for a ticket (the account and its session); the account is then
 * saved as ProviderSignIn saves one, within the free slots unless Full Access.
 */
internal suspend fun LiveViewModel.completeStreamlabsSignIn(code: String, verifier: String) {
    val json = postJson(
        LiveViewModel.providerBaseUrl(Platform.TIKTOK) + "redeem.php",
        JSONObject().put("code", code).put("code_verifier", verifier),
        20L,
    )
    val channelId = json.optString("id", json.optString("account_id"))
    val session = json.optString("session")
    require(channelId.isNotBlank() && session.isNotBlank()) { "TikTok sign-in did not complete." }
    val name = "${Platform.TIKTOK.label} · ${json.optString("name", Platform.TIKTOK.label)}"
    scheduler.withLock {
        destinationStore.save(
            StreamDestination(
                platform = Platform.TIKTOK,
                name = name,
                serverUrl = json.optString("server_url"),
                streamKey = json.optString("stream_key"),
                channelId = channelId,
            ),
            fullAccess.value,
        ).getOrThrow()
        prefs.putStringPref("TIKTOK.session.$channelId", session)
        prefs.putStringPref("TIKTOK.grant.$channelId", json.toString())
    }
    statusMessage.value = "$name is connected."
}

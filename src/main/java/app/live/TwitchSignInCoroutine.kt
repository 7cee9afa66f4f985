/*
 * Runs the Twitch device-code sign-in from start to finish. It requests a device code, opens the
 * verification page in a custom tab, and polls the token endpoint until the user approves or the
 * code expires. It then validates the token, checks the account against the expected one, and
 * fetches the avatar and stream key. Under the scheduler lock it saves the destination, stores the
 * tokens and reconnects. Cancellation is rethrown; any other failure ends up as the status
 * message.
 */
package app.live

import android.net.Uri
import chat.Platform
import chat.StreamDestination
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import org.json.JSONObject

/**
 * A null expectedUserId accepts any account; a non-null value makes the sign-in fail unless the
 * same account approves.
 */
internal suspend fun LiveViewModel.signInWithTwitch(expectedUserId: String? = null) {
    runCatching {
        val clientId = "YOUR_TWITCH_CLIENT_ID"
        statusMessage.value = "Starting Twitch sign-in…"
        val device = withContext(Dispatchers.IO) {
            postOAuthRequest(
                "https://id.twitch.tv/oauth2/device",
                mapOf("client_id" to clientId, "scopes" to "channel:read:stream_key user:read:chat")
            )
        }
        val verificationUri = Uri.parse(device.getString("verification_uri"))
        // Only an https URL on one of these two hosts is opened. Anything else throws, and the
        // outer handler shows the message as status.
        if (verificationUri.scheme != "https" ||
            verificationUri.host !in listOf("www.twitch.tv", "id.twitch.tv")
        ) {
            throw IllegalArgumentException("Twitch returned an invalid authorization URL.")
        }
        openCustomTab(copyLink = false, verificationUri)
        statusMessage.value = "Approve Valronor on Twitch. This screen updates automatically."
        // expires_in is in seconds, so 1800 gives a deadline 1,800,000 ms from now.
        val deadline = System.currentTimeMillis() + device.getLong("expires_in") * 1_000L
        var interval = device.optLong("interval", 5L)
        var authorization: JSONObject? = null
        // Poll the token endpoint until the user approves or the device code expires.
        while (System.currentTimeMillis() < deadline && authorization == null) {
            // The wait comes before each poll, including the first, and is 5 s when the response
            // omits interval.
            delay(interval * 1_000L)
            authorization = runCatching {
                withContext(Dispatchers.IO) {
                    postOAuthRequest(
                        "https://id.twitch.tv/oauth2/token",
                        mapOf(
                            "client_id" to clientId,
                            "device_code" to device.getString("device_code"),
                            "grant_type" to "urn:ietf:params:oauth:grant-type:device_code",
                            "scopes" to "channel:read:stream_key user:read:chat"
                        )
                    )
                }
            }.getOrElse { error ->
                if (error is CancellationException) throw error
                // "authorization_pending" keeps polling. "slow_down" lengthens every later wait by
                // 5 s, for example from 5 to 10. Any other error, including one without a reason,
                // aborts the sign-in.
                when ((error as? ProviderApiException)?.reason) {
                    "authorization_pending" -> null
                    "slow_down" -> {
                        interval += 5L
                        null
                    }
                    else -> throw error
                }
            }
        }
        // authorization is still null here only when the deadline passed before approval.
        authorization ?: error("Twitch sign-in expired")
        val accessToken = authorization.getString("access_token")
        val validation = getJson(
            "https://id.twitch.tv/oauth2/validate",
            mapOf("Authorization" to "OAuth $accessToken")
        )
        val signedInAccountId = validation.getString("user_id")
        val username = validation.getString("login")
        require(expectedUserId == null || signedInAccountId == expectedUserId) {
            "Sign into the Twitch account selected for renewal."
        }
        LiveViewModel.requireStreamKeyScope(validation, signedInAccountId)
        val account = getJson(
            "https://api.twitch.tv/helix/users?id=$signedInAccountId",
            LiveViewModel.twitchHeaders(accessToken)
        ).getJSONArray("data").optJSONObject(0)
        // When the users response has an empty data array, account and avatarUrl are null.
        val avatarUrl = account?.optString("profile_image_url")
        val streamKey = getJson(
            "https://api.twitch.tv/helix/streams/key?broadcaster_id=$signedInAccountId",
            LiveViewModel.twitchHeaders(accessToken)
        )
            .getJSONArray("data")
            .getJSONObject(0)
            .getString("stream_key")
        // Saving, writing the tokens and connecting all happen while the scheduler lock is held.
        scheduler.withLock {
            destinationStore.save(
                StreamDestination(
                    platform = Platform.TWITCH,
                    name = "Twitch · $username",
                    serverUrl = "rtmp://live.twitch.tv/app",
                    streamKey = streamKey,
                    channelId = signedInAccountId,
                    avatarUrl = avatarUrl
                ),
                allowFullAccess = fullAccess.value
            ).getOrThrow()
            prefs.putStringPref("twitch.token.$signedInAccountId", accessToken)
            // A missing or blank refresh token writes no refresh entry.
            authorization.optString("refresh_token")
                .ifBlank { null }
                ?.let { prefs.putStringPref("twitch.refresh.$signedInAccountId", it) }
            // The saved destination is looked up by platform and channel id. first throws if the
            // store holds no match.
            val reauthenticatedDestination = destinationStore.destinations.value.first {
                it.platform == Platform.TWITCH && it.channelId == signedInAccountId
            }
            connectDestination(reauthenticatedDestination, false)
        }
        statusMessage.value = "Twitch · $username is ready."
    }.onFailure { error ->
        if (error is CancellationException) throw error
        // A failure without a message falls back to the generic text.
        statusMessage.value = error.message ?: "Twitch sign-in failed"
    }
}

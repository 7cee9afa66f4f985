/*
 * Registers a channel.chat.message EventSub subscription over an existing websocket session, with
 * the broadcaster id as both the broadcaster and the user condition.
 */
package chat

import java.io.IOException
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject

internal suspend fun DestinationStore.subscribeToChat(broadcasterId: String, sessionId: String, accessToken: String) {
    val payload = JSONObject()
        .put("type", "channel.chat.message")
        .put("version", "1")
        .put(
            "condition",
            JSONObject()
                .put("broadcaster_user_id", broadcasterId)
                .put("user_id", broadcasterId),
        )
        .put(
            "transport",
            JSONObject()
                .put("method", "websocket")
                .put("session_id", sessionId),
        )
    val request = Request.Builder()
        .url("https://api.twitch.tv/helix/eventsub/subscriptions")
        .header("Authorization", "Bearer $accessToken")
        .header("Client-Id", "YOUR_TWITCH_CLIENT_ID")
        .method("POST", payload.toString().toRequestBody("application/json".toMediaType()))
        .build()
    // execute blocks the calling thread, and use closes the response on every path. A 401 or 403
    // becomes AuthException, and any other non-2xx status becomes IOException.
    httpClient.newCall(request).execute().use { response ->
        if (response.code in listOf(401, 403)) throw AuthException()
        if (!response.isSuccessful) throw IOException("Chat subscription failed")
    }
}

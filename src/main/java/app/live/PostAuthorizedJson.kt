/*
 * Sends a bearer-authorized POST of a JSON object to the platform's API base URL plus the given
 * path. The request goes through the view model's sendRequest with a 20-second timeout, and its
 * string result is returned.
 */
package app.live

import app.broadcast.control2.MediaTypes
import app.broadcast.control2.RequestBodies
import app.vision.text.HandshakeMessage
import chat.Platform
import org.json.JSONObject
import q8.HttpPatterns
import okhttp3.Request as HttpRequest

internal object PostAuthorizedJson {
    internal suspend fun send(
        vm: LiveViewModel,
        platform: Platform,
        url: String,
        accessToken: String,
        body: JSONObject
    ): String {
        val builder = HandshakeMessage(9)
        // The path is appended by plain concatenation, so it must supply any slash needed between
        // base and path.
        builder.url(LiveViewModel.getApiBaseUrl(platform) + url)
        builder.header("Authorization", "Bearer $accessToken")
        builder.header("Accept", "application/json")
        val json = body.toString()
        val mediaTypePattern = HttpPatterns.mediaType
        builder.method(
            "POST",
            RequestBodies.create(
                json,
                MediaTypes.get("application/json")
            )
        )
        val request: HttpRequest = builder.build()

        return vm.sendRequest(
            request = request,
            timeoutSeconds = 20L
        )
    }
}

/*
 * Builds the same JSON POST as PostJsonRequest, but adds a Bearer Authorization header from the
 * token and uses a fixed timeout of 20.
 */
package app.live

import app.broadcast.control2.MediaTypes
import okhttp3.RequestBody.Companion.toRequestBody
import app.vision.text.HandshakeMessage
import org.json.JSONObject

suspend fun Backend.PostJsonWithAuth(url: String, token: String, body: JSONObject): String {
        val builder = HandshakeMessage(9)
        builder.url(url)
        builder.header("Authorization", "Bearer $token")
        builder.method("POST", body.toString().toRequestBody(MediaTypes.parse("application/json")))
        return sendRequest(builder.build(), 20L)
    }

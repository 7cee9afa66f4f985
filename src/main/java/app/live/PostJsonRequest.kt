/*
 * Serializes a JSONObject as an application/json POST body and sends it with the caller's timeout.
 */
package app.live

import app.broadcast.control2.MediaTypes
import okhttp3.RequestBody.Companion.toRequestBody
import app.vision.text.HandshakeMessage
import org.json.JSONObject

suspend fun Backend.PostJsonRequest(url: String, body: JSONObject, timeout: Long): String {
        val builder = HandshakeMessage(9)
        builder.url(url)
        builder.method("POST", body.toString().toRequestBody(MediaTypes.parse("application/json")))
        return sendRequest(builder.build(), timeout)
    }

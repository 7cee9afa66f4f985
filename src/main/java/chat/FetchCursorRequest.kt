/*
 * Posts the ref's cursor as JSON with a bearer token through the store's client and returns the
 * parsed reply.
 */
package chat

import kotlin.jvm.internal.Ref
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response
import org.json.JSONObject

/** Fetches the chat cursor with an authorized POST request. */
suspend fun fetchCursor(
        url: String,
        getInstance: String,
        appManager: Ref.ObjectRef<Any?>,
        cont: DestinationStore
): JSONObject {
    val msg = Request.Builder()
    msg.url(url)
    msg.header("Authorization", "Bearer " + getInstance)
    // A null cursor makes put drop the key, so the body is {}.
    val jsonPayload = JSONObject().put("cursor", appManager.element).toString()
    val requestBody = jsonPayload.toRequestBody("application/json".toMediaType())
    msg.method("POST", requestBody)

    val httpRequest = msg.build()
    val call = cont.httpClient.newCall(httpRequest)

    val httpResponse: Response = call.execute()
    // use closes the response on both return and throw.
    return httpResponse.use { httpResp ->
        if (httpResp.code == 401 || httpResp.code == 403) {
            // 401 and 403 are checked before the success test so that they surface as
            // AuthException.
            throw AuthException()
        }
        require(httpResp.isSuccessful)
        JSONObject(httpResp.body?.string() ?: "")
    }
}

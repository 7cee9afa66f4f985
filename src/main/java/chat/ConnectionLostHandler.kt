package chat

import okhttp3.WebSocket
import okhttp3.WebSocketListener
import org.json.JSONObject
import java.io.IOException
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.channels.Channel
import okhttp3.Response

class ConnectionLostHandler(
    private val expectedCode: Int,
    private val requestCode: Ref.IntRef,
    private val instance: StreamDestination,
    private val request: DestinationStore,
    private val result: Channel<Result<Any?>>
) : WebSocketListener() {
    /** Each text frame of the current socket goes to the loop as one JSON object. */
    override fun onMessage(webSocket: WebSocket, text: String) {
        if (expectedCode != requestCode.element) return
        result.trySend(Result.success(JSONObject(text)))
    }

    override fun onFailure(call: WebSocket, exception: Throwable, response: Response?) {
        // Ignore failures from a connection that has since been replaced
        if (expectedCode != requestCode.element) return

        // 401 and 403 map to AuthException, and any other code or no response maps to IOException.
        val msg = if (response?.code == 401 || response?.code == 403) {
            AuthException()
        } else {
            IOException("Chat connection lost")
        }
        result.trySend(Result.failure(msg))
        // Closing after sending lets the receiver take this failure and then see the channel end.
        result.close()
    }
}

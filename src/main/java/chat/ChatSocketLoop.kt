/*
 * Keeps one account's chat feed connected over a WebSocket and turns incoming chat messages into
 * addTarget calls on the store. Parsed frames arrive through a per-round channel, and the socket's
 * handler is given that channel when the socket is opened. Each outer round opens a socket and
 * reads frames under a timeout; on any failure or timeout it tears everything down and retries
 * after an exponential backoff. Twitch frames use the EventSub metadata/payload shape with
 * welcome, reconnect and revocation messages, while other platforms send flat typed objects. An
 * expired authorization stops the loop for good.
 */
package chat

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.withTimeout
import kotlin.jvm.internal.Ref
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.Request
import okhttp3.WebSocket
import org.json.JSONObject
import java.util.concurrent.CancellationException

class ChatSocketLoop(
    private val chatNotifier: DestinationStore,
    private val account: StreamDestination,
    private val url: String,
    private val accessToken: String,
) {

    suspend fun loop(scope: CoroutineScope) {
        // Doubles after each round, capped at 30 s (1, 2, 4, 8, 16, 30 s), and drops back to 1 s
        // once a session is welcomed or a message arrives.
        var backoffMs = 1_000L

        while (scope.isActive) {
            // Fresh each round and closed in finally, so a new round never reads frames queued in
            // the previous round's channel.
            val channel = Channel<Result<Any?>>(64)
            // Bumped for every socket opened or torn down, so listeners of stale sockets can ignore their events.
            val generation = Ref.IntRef()
            var socket: WebSocket? = null
            // Socket that stays open during a Twitch session reconnect until the new one is welcomed.
            var previousSocket: WebSocket? = null
            var reconnecting = false
            try {
                chatNotifier.setStatus(account, "Connecting chat…")
                socket = openSocket(generation, chatNotifier, account, accessToken, channel, url)
                var timeoutMs = 20_000L
                while (scope.isActive) {
                    // When no frame arrives in time, withTimeout throws a CancellationException
                    // subtype, which the first catch treats as a lost connection. A result that is
                    // not a JSONObject fails the cast and lands in the generic catch.
                    val json = withTimeout(timeoutMs) { fetchCursorContinuation(channel) as JSONObject }
                    if (account.platform == Platform.TWITCH) {
                        val metadata = json.getJSONObject("metadata")
                        val payload = json.getJSONObject("payload")
                        when (metadata.getString("message_type")) {
                            "session_welcome" -> {
                                val session = payload.getJSONObject("session")
                                // Twitch's keepalive window plus 5 s of slack: with the default of
                                // 10 s this gives 15 000 ms.
                                timeoutMs = 1000 * (session.optLong("keepalive_timeout_seconds", 10L) + 5)
                                // Only the first welcome of a round registers the session; a
                                // welcome that follows session_reconnect skips this.
                                if (!reconnecting) {
                                    chatNotifier.authorize(
                                        account.userId!!,
                                        session.getString("id"),
                                        accessToken,
                                    )
                                }
                                // The replacement session is now live, so the old socket is
                                // closed.
                                previousSocket?.cancel()
                                previousSocket = null
                                chatNotifier.setStatus(account, "Chat connected")
                                backoffMs = 1_000L
                                reconnecting = false
                            }
                            "revocation" -> throw ChatAuthExpiredException()
                            "session_reconnect" -> {
                                val reconnectUrl = payload.getJSONObject("session").getString("reconnect_url")!!
                                val host = reconnectUrl.replace("wss://", "https://").toHttpUrl().host
                                // Only wss URLs on exactly this host are followed. Anything else
                                // throws IllegalArgumentException, which the generic catch turns
                                // into a full reconnect with backoff.
                                require(reconnectUrl.startsWith("wss://") && host == "eventsub.wss.twitch.tv")
                                // Closes any socket left over from an earlier reconnect that never
                                // got its welcome, before the current socket takes the previous
                                // slot.
                                previousSocket?.cancel()
                                // Drop frames still queued from the old session.
                                while (channel.tryReceive().isSuccess) {
                                }
                                val next = openSocket(generation, chatNotifier, account, accessToken, channel, reconnectUrl)
                                previousSocket = socket
                                socket = next
                                reconnecting = true
                                // The new socket gets 20 s to send its welcome.
                                timeoutMs = 20_000L
                            }
                            "notification" -> {
                                if (metadata.optString("subscription_type") == "channel.chat.message") {
                                    val event = payload.getJSONObject("event")
                                    chatNotifier.addTarget(
                                        account,
                                        event.getString("message_id"),
                                        event.getString("chatter_user_name"),
                                        event.getJSONObject("message").getString("text"),
                                    )
                                }
                            }
                        }
                    } else {
                        // An auth_required frame ends the loop instead of retrying.
                        if (json.optString("type") == "auth_required") throw ChatAuthExpiredException()
                        if (json.optString("type") == "message") {
                            chatNotifier.addTarget(
                                account,
                                json.getString("id"),
                                json.getString("author"),
                                json.getString("text"),
                            )
                            backoffMs = 1_000L
                        }
                        // On these platforms every frame, of any type, restarts a fixed 30 s wait.
                        timeoutMs = 30_000L
                    }
                }
            } catch (cause: CancellationException) {
                // If the scope itself was cancelled, the exception is rethrown so the coroutine
                // stops; otherwise the cancellation came from the read timeout.
                if (!scope.isActive) throw cause
                chatNotifier.setStatus(account, "Chat reconnecting…")
            } catch (cause: ChatAuthExpiredException) {
                chatNotifier.setStatus(account, "Chat authorization expired. Reconnect this account.")
                // Returns without another round; finally still closes the sockets and the channel.
                return
            } catch (cause: Exception) {
                chatNotifier.setStatus(account, "Chat reconnecting…")
            } finally {
                // Moves the counter past every attempt number handed out this round, before the
                // sockets are cancelled.
                generation.element++
                socket?.cancel()
                previousSocket?.cancel()
                channel.close()
            }
            // Runs after every round, so even a round that ended after a healthy session waits 1 s
            // before reconnecting.
            delay(backoffMs)
            backoffMs = (backoffMs * 2).coerceAtMost(30_000L)
        }
    }

    private companion object {
        fun openSocket(
            generation: Ref.IntRef,
            chatNotifier: DestinationStore,
            account: StreamDestination,
            accessToken: String,
            channel: Channel<Result<Any?>>,
            socketUrl: String,
        ): WebSocket {
            // The socket's handler receives its own attempt number together with the shared
            // counter.
            val attempt = ++generation.element
            val request = Request.Builder().url(socketUrl)
            // Twitch sockets are opened without this header; the session is authorized later
            // through authorize, using the welcomed session id.
            if (account.platform != Platform.TWITCH) {
                request.header("Authorization", "Bearer $accessToken")
            }
            return chatNotifier.httpClient.newWebSocket(
                request.build(),
                ConnectionLostHandler(attempt, generation, account, chatNotifier, channel),
            )
        }
    }
}

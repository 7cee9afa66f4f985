/*
 * Runs ChatManager's two chat loops against a MockWebServer on the loopback address and checks
 * what reaches its messages and viewerCounts flows. The polling test scripts three answers by
 * request count: a batch with a cursor, then a 500, then one more message. It records each
 * request's arrival time, body and Authorization header, so cursor handling and backoff gaps can
 * be checked afterwards. The socket test drops the first two connections and upgrades the third to
 * a WebSocket that pushes one chat notification, then measures the reconnect delays. Each loop
 * runs as a job launched on a shared scope and kept in chat.jobs, which disconnect must clear.
 */
package chat

import java.net.InetAddress
import java.util.Collections
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import okhttp3.Response
import okhttp3.WebSocket
import okhttp3.WebSocketListener
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import okhttp3.mockwebserver.SocketPolicy
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The chat loops against a local server: the provider poll and the Twitch EventSub socket. */
@RunWith(RobolectricTestRunner::class)
class ChatLoopsTest {
    private val server = MockWebServer()
    /**
     * SupervisorJob keeps one failing loop from cancelling the whole scope. stop() cancels the
     * scope so no loop outlives its test.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Default)
    private val chat = ChatManager(scope)

    @Before
    fun start() = server.start(InetAddress.getByName("127.0.0.1"), 0)

    @After
    fun stop() {
        scope.cancel()
        server.shutdown()
    }

    /**
     * Turns consecutive System.nanoTime stamps into millisecond gaps. For example, stamps 0 and
     * 2_050_000_000 give a gap of 2050.
     */
    private fun gapsMs(times: List<Long>) = times.zipWithNext { a, b -> (b - a) / 1_000_000 }

    @Test
    fun providerPollDeliversMessagesInOrderAndBacksOffOnError() = runBlocking {
        val destination = StreamDestination(id = "k1", platform = Platform.KICK, name = "kick", serverUrl = "", streamKey = "", channelId = "7")
        // These lists are synchronized because the dispatcher fills them on MockWebServer's
        // threads while the test reads them inside runBlocking.
        val times = Collections.synchronizedList(mutableListOf<Long>())
        val bodies = Collections.synchronizedList(mutableListOf<String>())
        val auth = Collections.synchronizedList(mutableListOf<String?>())
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse {
                times += System.nanoTime()
                bodies += request.body.readUtf8()
                auth += request.getHeader("Authorization")
                // The reply depends on how many requests have arrived, and the count already
                // includes this one. The first request gets two messages and cursor 5, the second
                // gets a 500, and every later one gets the message "third".
                return when (times.size) {
                    1 -> MockResponse().setBody(
                        """{"viewer_count":3,"can_send":true,"cursor":5,"status":"Chat live","messages":[
                           {"id":"1","author":"ann","type":"message","text":"first"},
                           {"id":"2","author":"bob","type":"message","text":"second"}]}""",
                    )
                    2 -> MockResponse().setResponseCode(500)
                    else -> MockResponse().setBody("""{"messages":[{"id":"3","author":"cy","type":"message","text":"third"}]}""")
                }
            }
        }
        // The job is stored under the destination id so that disconnect("k1") can find and cancel
        // it.
        chat.jobs["k1"] = scope.launch { chat.runProviderChat(destination, server.url("/api/kick/chat.php").toString(), "sess") }

        // Waits until the flow holds three messages. With a 2 s poll and a 4 s wait after the
        // error, the third message arrives about 6 s in, inside the 9 s limit.
        withTimeout(9_000) { chat.messages.first { it.size == 3 } }
        assertEquals(listOf("first", "second", "third"), chat.messages.value.map { it.text })
        assertEquals(listOf("ann", "bob", "cy"), chat.messages.value.map { it.author })
        assertEquals(3, chat.viewerCounts.value["k1"])
        // The cursor goes out as sent back, and stays after the failed poll.
        assertEquals(listOf(0L, 5L, 5L), bodies.take(3).map { JSONObject(it).getLong("cursor") })
        assertEquals("Bearer sess", auth[0])
        // 2 s between polls, 4 s after the failed one.
        val gaps = gapsMs(times.take(3))
        // The ranges leave room for scheduling jitter around the expected 2000 and 4000 ms.
        assertTrue("gaps $gaps", gaps[0] in 1_900..3_000 && gaps[1] in 3_900..5_000)

        chat.disconnect("k1")
        // disconnect both removes the job from chat.jobs and empties the message list.
        assertTrue(chat.jobs["k1"] == null && chat.messages.value.isEmpty())
    }

    @Test
    fun twitchSocketReconnectsAfterADroppedConnectionWithBackoff() = runBlocking {
        val destination = StreamDestination(id = "t1", platform = Platform.TWITCH, name = "tw", serverUrl = "", streamKey = "", channelId = "42")
        val opened = Collections.synchronizedList(mutableListOf<Long>())
        val notification = JSONObject()
            .put("metadata", JSONObject().put("message_type", "notification").put("subscription_type", "channel.chat.message"))
            .put("payload", JSONObject().put("event", JSONObject()
                .put("message_id", "m1").put("chatter_user_name", "viewer1").put("message", JSONObject().put("text", "hi there"))))
        val talk = object : WebSocketListener() {
            override fun onOpen(webSocket: WebSocket, response: Response) {
                webSocket.send(notification.toString())
            }
        }
        // The first two connections are dropped by the server as soon as it has read the request.
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse {
                opened += System.nanoTime()
                // opened.size already counts this request, so requests one and two are dropped and
                // the third and later ones get the WebSocket upgrade.
                return if (opened.size <= 2) MockResponse().setSocketPolicy(SocketPolicy.DISCONNECT_AFTER_REQUEST)
                else MockResponse().withWebSocketUpgrade(talk)
            }
        }
        // The URL is built by hand with the ws scheme and the server's bound port, because
        // server.url yields an http URL.
        val socketUrl = "ws://127.0.0.1:${server.port}/ws"
        chat.jobs["t1"] = scope.launch { chat.runTwitchChat(destination, socketUrl, "token") }

        // single() also asserts that the one notification produced exactly one message.
        val message = withTimeout(9_000) { chat.messages.first { it.isNotEmpty() } }.single()
        assertEquals("viewer1", message.author)
        assertEquals("hi there", message.text)
        assertEquals("t1", message.channel)
        // Twitch sockets carry no token; the token is for the subscription only.
        assertEquals(null, server.takeRequest().getHeader("Authorization"))
        // Reconnects after 1 s, then 2 s.
        val gaps = gapsMs(opened.take(3))
        // The expected gaps are 1000 ms and then 2000 ms, with room for jitter.
        assertTrue("gaps $gaps", gaps[0] in 950..2_000 && gaps[1] in 1_950..3_000)

        chat.disconnect("t1")
        assertTrue(chat.jobs["t1"] == null)
    }
}

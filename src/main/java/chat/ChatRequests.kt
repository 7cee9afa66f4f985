package chat

import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import org.json.JSONObject

/**
 * The poll request of [runChatLoop] as a block for `withContext`: one [fetchCursor] POST to
 * [channelId] (the chat URL) with [channelLogin] (the session) as its bearer token, sending the
 * cursor [getCursor] gives. The loop itself moves the cursor from the answer.
 */
@Suppress("FunctionName", "UNUSED_PARAMETER")
internal fun DestinationStore.FetchCursorRequest(
    channelId: String,
    channelLogin: String,
    getCursor: () -> Long,
    setCursor: (Long) -> Unit,
): suspend CoroutineScope.() -> JSONObject = {
    val cursor = Ref.ObjectRef<Any?>().apply { element = getCursor() }
    fetchCursor(channelId, channelLogin, cursor, this@FetchCursorRequest)
}

/** The EventSub subscription of [DestinationStore.authorize] as a block for `withContext`. */
@Suppress("FunctionName")
internal fun SubscribeJob(
    broadcasterId: String,
    sessionId: String,
    accessToken: String,
    store: DestinationStore,
): suspend CoroutineScope.() -> Unit = { store.subscribeToChat(broadcasterId, sessionId, accessToken) }

/*
 * Runs one account's chat polling loop, with a single local cursor shared with the fetch through
 * get and set closures. Each pass fetches one JSON batch on the IO dispatcher. It then merges the
 * viewer count, send permission and messages into the store, and waits before the next pass.
 * Cancellation is always rethrown, and authorization failures end the function.
 */
package chat

import app.broadcast.control2.GiftMessageFactory
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.delay
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.isActive
import kotlinx.coroutines.withContext
import org.json.JSONObject

/**
 * One account's chat-poll coroutine. Fetches new messages, the viewer count and the
 * send permission every 2s (backing off on error up to 30s), and keeps
 * [DestinationStore.pagesState]/[DestinationStore.selectedState] in sync with the result.
 * Stops polling once the account's authorization is rejected.
 */
@Suppress("NestedBlockDepth")
internal suspend fun DestinationStore.runChatLoop(
    account: StreamDestination,
    channelId: String,
    channelLogin: String,
) {
    setStatus(account, "Connecting chat…")
    var cursor = 0L
    // Delay in milliseconds before the next poll, reset to 2000 after every successful pass.
    var backoff = 2000L
    while (currentCoroutineContext().isActive) {
        try {
            // FetchCursorRequest rides in the coroutine context beside Dispatchers.IO, and its
            // lambdas read and write the local cursor directly.
            val data: JSONObject = withContext(
                Dispatchers.IO,
                FetchCursorRequest(channelId = channelId, channelLogin = channelLogin, getCursor = { cursor }, setCursor = { cursor = it }),
            )
            // If the job was cancelled while the blocking fetch ran, this throws before any store
            // state is touched.
            currentCoroutineContext().ensureActive()
            if (data.has("viewer_count") && !data.isNull("viewer_count")) {
                val count = data.optInt("viewer_count")
                // Negative counts are clamped, so -3 is stored as 0; the entry for this account id
                // replaces any earlier value.
                pagesState.update { current -> current + (account.id to if (count < 0) 0 else count) }
            }
            // A missing or false can_send removes the account from the selection.
            selectedState.update { selected ->
                if (data.optBoolean("can_send", false)) selected + account.id else selected - account.id
            }
            val messages = data.optJSONArray("messages")
            if (messages != null) {
                for (index in 0 until messages.length()) {
                    val item = messages.getJSONObject(index)
                    addTarget(
                        account,
                        item.optString("id"),
                        item.optString("author", "Viewer"),
                        GiftMessageFactory.format(
                            item.optString("type"),
                            item.optString("text"),
                            item.optString("gift_name"),
                            item.optInt("gift_count", 1),
                        ),
                    )
                }
            }
            // maxOf keeps the cursor from moving backwards; a reply cursor of 40 after 55 leaves
            // it at 55.
            cursor = maxOf(cursor, data.optLong("cursor", cursor))
            setStatus(account, data.optString("status", "Chat connected"))
            backoff = 2000
        } catch (error: CancellationException) {
            // Rethrown so the generic Exception handler below cannot swallow cancellation.
            throw error
        } catch (error: AuthException) {
            // Rejected credentials end the loop until the account is reconnected.
            if (currentCoroutineContext().isActive) {
                selectedState.update { it - account.id }
                setStatus(account, "Reconnect this account to restore chat.")
            }
            return
        } catch (error: Exception) {
            if (!currentCoroutineContext().isActive) break
            selectedState.update { it - account.id }
            setStatus(account, "Chat reconnecting…")
            // Doubles from 2000 to 4000, 8000 and 16000, then caps at 30000 instead of 32000.
            backoff = minOf(backoff * 2, 30000L)
        }
        delay(backoff)
    }
}

/*
 * Refreshes live status in two passes. YouTube destinations in the current broadcast session are
 * each queried through status.php, and those reporting live become viewerChannels. Then up to 100
 * Twitch destinations are looked up in one Helix streams request, and matching streams become
 * platformChannels. Any failure other than cancellation sets a connection message, and the finally
 * block always calls refreshChannels and clears isRefreshing.
 */
package app.live

import android.net.Uri
import app.broadcast.control2.BroadcastControl
import app.runtime.checkRuntimeState
import chat.LiveChannel
import chat.Platform
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.sync.withLock

internal suspend fun LiveViewModel.refreshLiveStatus() {
    checkRuntimeState()
    try {
        val youtube = destinationStore.destinations.value
            .filter { it.accountId != null && it.platform == Platform.YOUTUBE }
            .filter { it.id in BroadcastControl.currentSession.targets }
        val directory = youtube.mapNotNull { destination ->
            // A failing destination is skipped instead of aborting the whole refresh.
            try {
                val status = postAuthorized(destination, "status.php")
                // Only a broadcast_status equal to "live", in any case, produces a channel; other
                // destinations map to null and are dropped.
                if (!status.optString("broadcast_status").equals("live", ignoreCase = true)) return@mapNotNull null
                LiveChannel(
                    destination.id,
                    destination.platform,
                    destination.name,
                    status.optString("title", broadcastTitleFlow.value),
                    status.optInt("viewer_count"),
                    watchUrl(destination)
                )
            } catch (error: CancellationException) {
                // Cancellation is rethrown so the coroutine still stops instead of being counted
                // as a failed destination.
                throw error
            } catch (error: Exception) {
                null
            }
        }
        viewerChannels = directory
        // refreshChannels runs here with the new YouTube list and runs again in finally after the
        // Twitch pass.
        refreshChannels()
        if (discoveryEnabledFlow.value) publishPresence(false)
        val twitch = destinationStore.destinations
            .value
            .filter { it.platform == Platform.TWITCH && it.channelId != null }
        // At most 100 Twitch destinations go into the request; any beyond that are not queried.
        val batch = twitch.take(100)
        var firstToken: String? = null
        // The first destination in batch with a stored token supplies the token for the whole
        // request.
        for (destination in batch) {
            firstToken = prefs.getStringPref("twitch.token." + destination.channelId)
            if (firstToken != null) break
        }
        // With no stored token or no Twitch destinations, the Twitch list is emptied and the
        // message cleared before finally runs.
        if (firstToken == null || batch.isEmpty()) {
            platformChannels = emptyList()
            statusMessage.value = ""
            return
        }
        val url = Uri.parse("https://api.twitch.tv/helix/streams").buildUpon().apply {
            batch.forEach { appendQueryParameter("user_id", it.channelId) }
        }.build().toString()
        val data = try {
            getJson(url, LiveViewModel.twitchHeaders(firstToken)).getJSONArray("data")
        } catch (error: ProviderApiException) {
            if (error.statusCode != 401) throw error
            // The token was rejected: refresh it once and retry with the new one.
            val staleToken = batch.first { prefs.getStringPref("twitch.token." + it.channelId) == firstToken }
            scheduler.withLock { prepareDestination(staleToken, false) }
            // If preparation leaves no token, the original 401 error propagates to the outer
            // catch.
            val retryToken = prefs.getStringPref("twitch.token." + staleToken.channelId) ?: throw error
            getJson(url, LiveViewModel.twitchHeaders(retryToken)).getJSONArray("data")
        }
        val twitchChannels = List(data.length()) { index ->
            val item = data.getJSONObject(index)
            // A stream whose user_id matches no destination in batch yields null and is filtered
            // out below.
            val destination = batch.firstOrNull { it.channelId == item.optString("user_id") }
            destination?.let {
                LiveChannel(
                    it.id,
                    it.platform,
                    item.optString("user_name"),
                    item.optString("title"),
                    item.optInt("viewer_count"),
                    "https://www.twitch.tv/" + Uri.encode(item.optString("user_login"))
                )
            }
        }.filterNotNull()
        platformChannels = twitchChannels
        statusMessage.value = ""
    } catch (error: CancellationException) {
        throw error
    } catch (error: Exception) {
        // A channel list already assigned earlier in this call keeps its new value.
        statusMessage.value = "Live status will refresh when your connection returns."
    } finally {
        refreshChannels()
        isRefreshing = false
    }
}

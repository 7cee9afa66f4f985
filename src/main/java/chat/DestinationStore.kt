/*
 * Holds per-destination chat state in StateFlows, along with the running job and pending marker
 * for each destination id and one HTTP client built with fixed settings. addTarget appends
 * deduplicated, length-capped messages. remove clears an id from every map, set and flow and
 * cancels its job. replace resets a destination and then records a fresh status line.
 */
package chat

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.withContext
import q8.q_2
import q8.r_2
import settings.SettingsStore
import java.util.concurrent.TimeUnit

class DestinationStore(val settings: SettingsStore) {
    val httpClient = r_2(q_2().apply {
        c(20L, TimeUnit.SECONDS)
        b(10L, TimeUnit.SECONDS)
        a(30L)
        h = false
        // Chat's hosts are the stand-in's where one is set (standin.StandIn).
        builder.addInterceptor(standin.StandIn.interceptor())
    })
    /**
     * Writers change these through update, which applies its lambda atomically to the current
     * value so that concurrent changes are not lost.
     */
    val pagesState = MutableStateFlow<Map<String, Int>>(emptyMap())
    val selectedState = MutableStateFlow<Set<String>>(emptySet())
    val statusesState = MutableStateFlow<Map<String, String>>(emptyMap())
    val targetsState = MutableStateFlow<List<ChatMessage>>(emptyList())
    val pages: StateFlow<Map<String, Int>> = pagesState.asStateFlow()
    val selected: StateFlow<Set<String>> = selectedState.asStateFlow()
    val statuses: StateFlow<Map<String, String>> = statusesState.asStateFlow()
    val targets: StateFlow<List<ChatMessage>> = targetsState.asStateFlow()
    /**
     * Holds the running job for each destination id; remove cancels the job and drops the entry.
     */
    val jobsById = mutableMapOf<String, Job>()
    val pendingIds = mutableMapOf<String, Unit>()

    fun addTarget(source: StreamDestination, broadcastId: String, author: String, text: String) {
        // A blank broadcast id, author or text ends the call and leaves all state unchanged.
        if (broadcastId.isBlank() || author.isBlank() || text.isBlank()) return
        // For example, destination id "a1" and broadcast "b9" give "a1:b9", which is the key used
        // to skip repeats.
        val channel = "${source.id}:$broadcastId"
        targetsState.update { current ->
            // Each channel is listed once; only the latest 100 entries are kept.
            if (current.any { it.id == channel }) return@update current
            // The author is cut to 100 characters and the text to 500 before the message is
            // stored.
            val message = ChatMessage(channel, source.platform.label, source.id, author.take(100), text.take(500))
            (current + message).takeLast(100)
        }
    }

    suspend fun authorize(key: String, senderId: String, credential: String) {
        // Runs SubscribeJob on the IO dispatcher and suspends the caller until it returns.
        withContext(Dispatchers.IO, SubscribeJob(key, senderId, credential, this))
    }

    /**
     * Cancels the id's job first, then removes the id from the pending map, the three keyed flows
     * and any target whose channel equals it.
     */
    fun remove(id: String) {
        jobsById.remove(id)?.cancel()
        pendingIds -= id
        pagesState.update { it - id }
        selectedState.update { it - id }
        statusesState.update { it - id }
        targetsState.update { current -> current.filterNot { it.channel == id } }
    }

    /**
     * Overwrites any earlier status for the id with the platform label prefixed, so status
     * "Connecting" becomes "<label>: Connecting".
     */
    fun setStatus(destination: StreamDestination, status: String) = statusesState.update { it + (destination.id to "${destination.platform.label}: $status") }

    /**
     * The order matters here: remove erases the status entry, so setStatus must run after it for
     * the new status to remain.
     */
    fun replace(target: StreamDestination, status: String) {
        remove(target.id)
        setStatus(target, status)
    }
}

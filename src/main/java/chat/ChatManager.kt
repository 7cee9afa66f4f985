package chat

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.StateFlow
import okhttp3.OkHttpClient
import settings.SettingsStore

/**
 * The live view model's chat: one chat notifier ([DestinationStore]) whose state it shows, and the
 * chat jobs it runs per destination: the Twitch EventSub socket ([ChatSocketLoop]) and the
 * provider poll ([runChatLoop]).
 */
class ChatManager(val scope: CoroutineScope) {
    private val notifier = DestinationStore(SettingsStore())

    /** Chat messages of every destination, oldest first (the latest 100). */
    val messages: StateFlow<List<ChatMessage>> = notifier.targets

    /** Ids of the destinations whose chat accepts a message from the user. */
    val events: StateFlow<Set<String>> = notifier.selected

    /** Chat status line per destination id. */
    val statuses: StateFlow<Map<String, String>> = notifier.statuses

    /** Viewer count per destination id, as the provider poll reports it. */
    val viewerCounts: StateFlow<Map<String, Int>> = notifier.pages

    /** The token and URL each running chat job was started with, per destination id. */
    val connectionKeys: MutableMap<String, String> = mutableMapOf()

    /** The running chat job per destination id. */
    val jobs: MutableMap<String, Job> get() = notifier.jobsById

    val httpClient: OkHttpClient get() = notifier.httpClient

    fun reportError(destination: StreamDestination, message: String) = notifier.setStatus(destination, message)

    /** Reads Twitch chat over EventSub until cancelled or the authorization fails. */
    suspend fun runTwitchChat(destination: StreamDestination, socketUrl: String, token: String) = coroutineScope {
        ChatSocketLoop(notifier, destination, socketUrl, token).loop(this)
    }

    /** Polls the provider's chat endpoint with the broadcast session until cancelled or rejected. */
    suspend fun runProviderChat(destination: StreamDestination, url: String, session: String) =
        notifier.runChatLoop(destination, url, session)

    /** Stops the destination's chat job and clears its chat state. */
    fun disconnect(id: String) {
        connectionKeys.remove(id)
        notifier.remove(id)
    }
}

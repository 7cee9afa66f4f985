package store

import android.content.Context
import app.broadcast.control2.parseDestinations
import app.broadcast.control2.serializeDestinations
import app.delegate.MultiDelegate
import chat.StreamDestination
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * The connected destinations: the user's platform accounts and custom RTMP servers, kept as JSON
 * in the secure preferences.
 */
class AccountRepository(context: Context) {
    private val prefs = MultiDelegate(context)
    private val state = MutableStateFlow(parseDestinations(prefs.getStringPref(KEY)))
    val destinations: StateFlow<List<StreamDestination>> = state.asStateFlow()

    /** The same list, read as the user's accounts. */
    val accounts: StateFlow<List<StreamDestination>> get() = destinations

    fun save(destinations: List<StreamDestination>) {
        state.value = destinations
        prefs.putStringPref(KEY, serializeDestinations(ArrayList(destinations)))
    }

    /** Replaces the destination with [id] by [transform] of it; an unknown id changes nothing. */
    fun update(id: String, transform: (StreamDestination) -> StreamDestination) {
        save(state.value.map { if (it.id == id) transform(it) else it })
    }

    /**
     * Saves one signed-in account or entered destination: it replaces the destination of the same
     * platform and account (keeping that one's id and enabled flag), or is added. A new one finds
     * no slot past the three free ones unless [allowFullAccess] (the user has Full Access).
     */
    fun save(destination: StreamDestination, allowFullAccess: Boolean): Result<StreamDestination> = runCatching {
        val current = state.value
        val existing = destination.channelId?.let { account ->
            current.firstOrNull { it.platform == destination.platform && it.channelId == account }
        }
        if (existing != null) {
            val saved = destination.copy(id = existing.id, enabled = existing.enabled)
            save(current.map { if (it.id == existing.id) saved else it })
            return@runCatching saved
        }
        check(allowFullAccess || current.size < FREE_SLOTS) {
            "All three free destination slots are connected. Remove one or unlock Full Access."
        }
        save(current + destination)
        destination
    }

    /** Forgets the destination with [id]. */
    fun removeAccount(id: String) {
        save(state.value.filterNot { it.id == id })
    }

    private companion object {
        const val KEY = "destinations"
        const val FREE_SLOTS = 3
    }
}

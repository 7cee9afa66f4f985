package store

import android.content.Context
import app.broadcast.control2.parseDestinations
import app.broadcast.control2.serializeDestinations
import app.secure.SecurePreferences
import chat.StreamDestination
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * The connected destinations: the user's platform accounts and custom RTMP servers, kept as JSON
 * in the secure preferences.
 */
class AccountRepository(context: Context) {
    private val prefs = SecurePreferences(context)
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

    private companion object {
        const val KEY = "destinations"
    }
}

package billing

import android.content.Context
import android.content.SharedPreferences
import chat.LiveStats
import java.time.LocalDate
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * The creator rewards, saved on this device in their own preferences: "xp", "lives" (completed
 * LIVEs), "promos" (promo credits), "daily" (the date of the last daily claim) and "accounts" (the
 * linked platform:channel pairs). The reward jobs edit the preferences and then call [save].
 */
class BillingStore(context: Context) {
    val prefs: SharedPreferences = context.getSharedPreferences("creator_rewards", Context.MODE_PRIVATE)
    private val state = MutableStateFlow(stats())

    /** The stored rewards as last saved, for the rewards card. */
    val statsFlow: StateFlow<LiveStats> = state.asStateFlow()

    fun stats(): LiveStats = LiveStats(
        prefs.getInt("xp", 0),
        prefs.getInt("lives", 0),
        prefs.getInt("promos", 0),
        prefs.getString("daily", null) == LocalDate.now().toString(),
    )

    /** The first LIVE earns 500 XP once it has counted one connected minute. */
    fun recordWatchTime(seconds: Long) {
        if (seconds < 60L || prefs.getBoolean("first_live", false)) return
        prefs.edit().putBoolean("first_live", true).putInt("xp", stats().xp + 500).apply()
    }

    /** Publishes what the preferences now hold. */
    fun save() {
        state.value = stats()
    }
}

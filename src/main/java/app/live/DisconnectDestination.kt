package app.live

import chat.Platform
import chat.StreamDestination
import java.util.concurrent.CancellationException
import kotlinx.coroutines.sync.withLock

/**
     * Detach [destination] entirely: ask the relay to drop its
     * stored session when there is one to drop, then forget the account from the
     * local destination store, detach its chat provider and drop any locally held
     * grant. A session the relay answers with 401 is tolerated, but any other
     * failure aborts before local state is touched, so we never forget a
     * destination the relay still believes is connected.
     */
    suspend fun Backend.DisconnectDestination(destination: StreamDestination, accountId: String): Unit = scheduler.withLock {
        try {
            // Only TikTok, Kick and Facebook can hold a relay session. For other platforms, or
            // with no stored session, this skips the relay and goes straight to local cleanup.
            val hasProviderSession = destination.platform in listOf(Platform.TIKTOK, Platform.KICK, Platform.FACEBOOK) &&
                prefs.getStringPref("${destination.platform.name}.session.${destination.channelId}") != null
            if (hasProviderSession) {
                postAuthorized(destination, "disconnect.php")
            }
        } catch (error: CancellationException) {
            // Rethrown so that cancellation is not reported as a failed disconnect and local state
            // is left alone.
            throw error
        } catch (error: ProviderApiException) {
            // A 401 falls through to local cleanup just like success.
            if (error.statusCode != 401) {
                statusMessage.value = "Could not disconnect ${destination.name}. Try again."
                return@withLock
            }
        } catch (error: Exception) {
            statusMessage.value = "Could not disconnect ${destination.name}. Try again."
            return@withLock
        }
        destinationStore.removeAccount(accountId)
        chat.disconnect(accountId)

        // With no channel id none of the pref keys can be formed, so only the store entry and the
        // chat relay are cleared.
        destination.channelId?.let { channelId ->
            prefs.removeStringPref("${destination.platform.name}.session.$channelId")
            prefs.removeStringPref("${destination.platform.name}.grant.$channelId")
            // Twitch also keeps token and refresh keys that the session and grant removal does not
            // cover.
            if (destination.platform == Platform.TWITCH) {
                prefs.removeStringPref("twitch.token.$channelId")
                prefs.removeStringPref("twitch.refresh.$channelId")
            }
        }
    }

/*
 * Ends the live broadcast on each community destination for four platforms while holding the
 * service's scheduler lock. It marks each stopped destination's status "LIVE ended", posts a status
 * message when a stop fails, and always resets broadcastEnded afterward.
 */
package app.live

import chat.Platform
import java.util.concurrent.CancellationException
import kotlinx.coroutines.sync.withLock

class StreamEndChecker(private val service: LiveViewModel) {
    suspend fun run() {
        try {
            service.scheduler.withLock {
                // Works on the store's current snapshot, so rows added later are not swept.
                service.destinationStore.destinations.value.filter { it.community && it.platform in listOf(Platform.TIKTOK, Platform.FACEBOOK, Platform.YOUTUBE, Platform.INSTAGRAM) }.forEach { row ->
                    try {
                        service.endRemoteBroadcast(row)
                        service.chat.reportError(row, "LIVE ended")
                    } catch (e: CancellationException) {
                        // Rethrown so cancellation stops the sweep instead of counting as a failed
                        // stop.
                        throw e
                    } catch (_: Exception) {
                        // stopping failed; report it
                        service.statusMessage.value = ("Video stopped. Could not confirm ${row.platform.label} LIVE ended; check the provider.")
                    }
                }
            }
        } finally {
            // Runs even after cancellation or an error.
            service.broadcastEnded = false
        }
    }
}

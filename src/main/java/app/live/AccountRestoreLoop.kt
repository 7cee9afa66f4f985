/*
 * About every 58 minutes, reconnects each stored destination that has a channel id, without asking
 * for a channel. The scheduler lock is held for the whole sweep, and a failing account only sets a
 * status message while the rest still run.
 */
package app.live

import java.util.concurrent.CancellationException
import kotlinx.coroutines.delay
import kotlinx.coroutines.sync.withLock

internal object AccountRestoreLoop {
    internal suspend fun run(vm: LiveViewModel) {
        while (true) {
            vm.scheduler.withLock {
                vm.destinationStore.destinations.value
                    .filter { it.channelId != null }
                    .forEach { account ->

                        try {
                            vm.connectDestination(
                                destination = account,
                                chooseChannel = false
                            )
                        } catch (e: CancellationException) {
                            // Rethrown so that cancelling the coroutine stops the loop instead of
                            // being shown as a status message.
                            throw e
                        } catch (e: Exception) {
                            // A later failure in the same sweep overwrites this message.
                            vm.statusMessage.value = (
                                e.message ?: "Could not restore ${account.platform.label}"
                            )
                        }
                    }
            }

            delay(3_500_000L)
        }
    }
}

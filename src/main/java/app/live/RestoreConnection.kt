/*
 * Reconnects one saved destination without asking for a channel, under the same scheduler lock the
 * restore loop uses. A 401 or 403 from the provider starts a new sign-in, and any other failure
 * becomes a status message.
 */
package app.live

import chat.Platform
import chat.StreamDestination
import java.util.concurrent.CancellationException
import kotlinx.coroutines.sync.withLock

internal object RestoreConnection {
    internal suspend fun restoreConnection(
        vm: LiveViewModel,
        accountRecord: StreamDestination,
        provider: Platform
    ) {
        val name = accountRecord.name

        try {
            vm.scheduler.withLock {
                vm.connectDestination(
                    destination = accountRecord,
                    chooseChannel = false
                )
            }

            // Reached only when connectDestination returned without throwing, and set after the
            // lock is released.
            vm.statusMessage.value = (
                "$name is already connected."
            )
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            // Only a ProviderApiException counts, so a 401 or 403 carried by any other exception
            // type gets the plain error message.
            val unauthorized = e is ProviderApiException &&
                    e.statusCode in listOf(401, 403)

            if (unauthorized) {
                vm.statusMessage.value = (
                    "$name needs renewed authorization. Opening sign-in…"
                )

                when (provider) {
                    Platform.TIKTOK -> {
                        vm.startTiktokConnect()
                    }

                    else -> {
                        vm.startPlatformLogin(provider)
                    }
                }

                // Returns early so the sign-in notice is not overwritten below.
                return
            }

            vm.statusMessage.value = (
                e.message ?: "Could not restore account"
            )
        }
    }

}

/*
 * Ticks about once a second, counting seconds while the broadcast is live with at least one
 * connection and passing the running total to the billing store. When live turns to not live, it
 * records the final count, rewards long broadcasts, stops the broadcast and resets the counter.
 * Each tick also saves, refreshes channels and starts discovery at most every 20 seconds.
 */
package app.live

import android.os.SystemClock
import app.broadcast.control2.BroadcastControl
import com.valronor.app.broadcast.BroadcastService
import kotlinx.coroutines.delay

object RewardLoop {
    internal suspend fun run(vm: LiveViewModel) {
        var liveSeconds = 0L
        var wasLive = false
        var lastDestinationRefresh = 0L

        while (true) {
            val service = BroadcastService.instance
            val state = BroadcastControl.currentState()
            val live = state.isLive

            if (live && state.connected > 0) {
                liveSeconds++

                vm.billingStore.recordWatchTime(liveSeconds)
            }

            // wasLive follows isLive alone, so a live stretch that never had a connection still
            // reaches this path with a count of 0.
            if (wasLive && !live) {
                vm.billingStore.recordWatchTime(liveSeconds)

                // A broadcast that counted at least 300 seconds earns a life and 100 xp.
                if (liveSeconds >= 300L) {
                    val stats = vm.billingStore.stats()

                    vm.billingStore.prefs.edit()
                        .putInt("lives", stats.lives + 1)
                        .putInt("xp", stats.xp + 100)
                        .apply()

                    vm.billingStore.save()
                }

                vm.stopBroadcast()

                liveSeconds = 0L
            }

            vm.billingStore.save()

            vm.refreshChannels()

            val now = SystemClock.elapsedRealtime()

            // lastDestinationRefresh starts at 0, so discovery first runs once elapsed realtime is
            // at least 20,000 ms.
            if (now - lastDestinationRefresh >= 20_000L) {
                lastDestinationRefresh = SystemClock.elapsedRealtime()

                vm.startDiscovery()
            }

            wasLive = live

            delay(1_000L)
        }
    }
}

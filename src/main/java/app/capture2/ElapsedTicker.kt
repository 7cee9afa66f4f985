package app.capture2

import kotlinx.coroutines.delay

/** Advances the elapsed counter by one every second while the manager stays active. */
class ElapsedTicker(private val manager: ScoManager) {

    suspend fun run() {
        if (!manager.scoActive.value) return
        delay(1000)
        // Each pass adds one after a one-second wait, so the final second before stopping is still
        // counted.
        while (true) {
            manager.elapsedMs.value += 1L
            if (!manager.scoActive.value) break
            delay(1000)
        }
    }
}

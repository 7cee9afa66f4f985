package app.live.ui

import androidx.compose.runtime.MutableState
import app.broadcast.control2.BroadcastControl
import com.valronor.app.broadcast.BroadcastService
import kotlinx.coroutines.delay

/** The broadcast session as the live screens hold it: the service's published state. */
typealias BroadcastSession = app.broadcast.control.BroadcastState

/** Copies the current broadcast session into [diag] every 500 ms, forever. */
internal class StatusPollerJob(private val diag: MutableState<BroadcastSession?>) {
    suspend fun run() {
        // Ends only when the calling coroutine is cancelled; delay is where cancellation takes
        // effect.
        while (true) {
            BroadcastService.instance
            diag.value = BroadcastControl.session
            delay(500L)
        }
    }
}

/*
 * Gates Go Live: without microphone permission it only sets a status message. It does nothing
 * while a session is busy or ended, or while BroadcastControl reports one active.
 */
package app.live.ui

import androidx.lifecycle.viewModelScope
import app.live.LiveViewModel
import app.broadcast.control2.BroadcastControl
import kotlinx.coroutines.launch

/** Handles the Go Live action: permission check, then starts going live unless already active. */
class GoLiveStarter(
    private val viewModel: LiveViewModel,
    private val hasAudioPermission: suspend () -> Boolean,
) {

    suspend fun start() {
        if (!hasAudioPermission()) {
            viewModel.statusMessage.value = "Allow microphone access before going live."
            return
        }
        if (viewModel.sessionBusy.value || viewModel.broadcastEnded || BroadcastControl.currentSession.active) {
            return
        }

        // The flag is set before launching, so a second tap is rejected.
        viewModel.sessionBusy.value = true
        viewModel.viewModelScope.launch {
            viewModel.goLiveInternal()
        }
    }
}

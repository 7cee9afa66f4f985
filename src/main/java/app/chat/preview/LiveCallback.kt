package app.chat.preview

import com.valronor.app.broadcast.BroadcastService

// Written for the broadcast, missing from the first commit: the selfie PiP's status
// callback; a message from the broadcast it was made for becomes the state's pipStatus.
class LiveCallback(private val service: BroadcastService, private val generation: Long) : (String) -> Unit {
    override fun invoke(message: String) {
        if (service.live && service.generation == generation) {
            BroadcastService.state.updateAndGet { it.copy(pipStatus = message) }
        }
    }
}

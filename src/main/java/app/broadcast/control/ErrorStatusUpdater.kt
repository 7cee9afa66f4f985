package app.broadcast.control

import chat.StreamDestination
import com.valronor.app.broadcast.BroadcastService
import java.util.function.UnaryOperator

// Written for the broadcast, missing from the first commit: publishes a destination's
// error status (kind 1: its connection dropped or was refused) with the connected count and ids.
internal class ErrorStatusUpdater(
    private val service: BroadcastService,
    private val destination: StreamDestination,
    private val kind: Int,
) : UnaryOperator<BroadcastState> {
    override fun apply(value: BroadcastState): BroadcastState = value.copy(
        status = "${destination.name}: " + if (kind == 1) "disconnected" else "error",
        connected = service.connectedTargets.size,
        connectedIds = service.connectedTargets.map { index -> service.targets[index].id }.toSet(),
    )
}

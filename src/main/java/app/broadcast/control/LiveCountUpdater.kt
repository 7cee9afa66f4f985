/*
 * Replaces the connected count, its status text and the connected ids in one state update, for use
 * with an atomic updateAndGet.
 */
package app.broadcast.control

import com.valronor.app.broadcast.BroadcastService
import java.util.function.UnaryOperator

internal class LiveCountUpdater(
    private val service: BroadcastService,
    private val count: Int,
) : UnaryOperator<BroadcastState> {
    /**
     * With 2 of 3 targets connected, the status reads "2/3 live".
     */
    override fun apply(value: BroadcastState): BroadcastState = value.copy(
        status = "$count/${service.targets.size} live",
        connected = count,
        connectedIds = service.connectedTargets.map { index -> service.targets[index].id }.toSet(),
    )
}

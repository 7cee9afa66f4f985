/*
 * Lets one destination's callbacks remove it from the connected set, then either restart its
 * sender or ask for renewed authorization. Both paths run under the service lock. Both do nothing
 * unless the service is live and its generation still equals the session id captured at creation,
 * so callbacks from an ended broadcast leave the state alone.
 */
package app.broadcast.control

import chat.StreamDestination
import com.valronor.app.broadcast.BroadcastService

internal class StreamConnection(
    @JvmField val service: BroadcastService,
    private val sessionId: Long,
    @JvmField val connection: StreamDestination,
    @JvmField val connectionId: Int,
) {
    fun reconnect(reason: String) {
        synchronized(service) {
            if (!isCurrent()) return
            service.connectedTargets.remove(connectionId)
            BroadcastService.state.updateAndGet {
                it.copy(
                    connected = service.connectedTargets.size,
                    connectedIds = service.connectedTargets.map { index -> service.targets[index].id }.toSet(),
                )
            }
            // A missing session and a failed restart both count as failure and show the retry
            // message.
            val restarted = service.session?.b(connectionId)?.a(reason) == true
            BroadcastService.state.updateAndGet {
                it.copy(status = if (restarted) "${connection.name}: reconnecting" else "${connection.name}: reconnect failed. End live and retry.")
            }
        }
    }

    fun dropConnection() {
        synchronized(service) {
            if (!isCurrent()) return
            // Unlike reconnect, no restart is tried here; only the status changes.
            service.connectedTargets.remove(connectionId)
            BroadcastService.state.updateAndGet {
                it.copy(
                    connected = service.connectedTargets.size,
                    connectedIds = service.connectedTargets.map { index -> service.targets[index].id }.toSet(),
                    status = "${connection.name}: account authorization needs renewal",
                )
            }
        }
    }

    // Only the live session this connection was created for may change the state.
    fun isCurrent(): Boolean = service.live && service.generation == sessionId
}

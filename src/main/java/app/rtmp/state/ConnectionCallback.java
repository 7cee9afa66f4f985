/*
 * Maps an integer kind, fixed at construction, to one reaction on the session's StreamConnection.
 * The reaction either updates the BroadcastService's connected targets and shared state, drops the
 * connection, or reconnects with a reason message. Every branch ends by returning Unit.
 */
package app.rtmp.state;

import app.broadcast.control.ErrorStatusUpdater;
import app.broadcast.control.LiveCountUpdater;
import app.broadcast.control.StreamConnection;
import chat.StreamDestination;
import com.valronor.app.broadcast.BroadcastService;
import kotlin.jvm.functions.Function0;

// Reacts to a connection event of a StreamSession; kind selects the event.
public final class ConnectionCallback implements Function0 {
    /**
     * Event selector read by invoke. Kinds 0 and 4 update the connected targets, 1 does nothing, 2
     * and 3 drop the connection, and 5 to 8 or any other value reconnect.
     */
    public final int kind;
    public final StreamSession target;

    public ConnectionCallback(StreamSession streamSession, int i10) {
        this.kind = i10;
        this.target = streamSession;
    }

    @Override
    public final Object invoke() {
        int kind = this.kind;
        StreamSession session = this.target;
        switch (kind) {
            // Removes this connection's id from the connected targets and records an error status
            // for its destination. Both happen only while the connection is still current.
            case 0:
                {
                    StreamConnection connection = session.connection;
                    BroadcastService service = connection.service;
                    int connectionId = connection.connectionId;
                    StreamDestination destination = connection.connection;
                    // The isCurrent check and the updates share the service's monitor, so no other
                    // block synchronized on the same service can run between them.
                    synchronized (service) {
                        if (connection.isCurrent()) {
                            service.connectedTargets.remove(connectionId);
                            BroadcastService.state.updateAndGet(new ErrorStatusUpdater(service, destination, 1));
                        }
                    }
                    return kotlin.Unit.INSTANCE;
                }
            case 1:
                // Nothing to do for this event.
                break;
            case 2:
                session.connection.dropConnection();
                break;
            case 3:
                session.connection.dropConnection();
                break;
            // Adds this connection's id, then publishes a live count. The count is the collection
            // size read right after the add, inside the same lock.
            case 4:
                {
                    StreamConnection connection = session.connection;
                    BroadcastService service = connection.service;
                    int connectionId = connection.connectionId;
                    synchronized (service) {
                        if (connection.isCurrent()) {
                            service.connectedTargets.add(connectionId);
                            int size = service.connectedTargets.size();
                            BroadcastService.state.updateAndGet(new LiveCountUpdater(service, size));
                        }
                    }
                    return kotlin.Unit.INSTANCE;
                }
            case 5:
                session.connection.reconnect("No response from server");
                break;
            case 6:
                session.connection.reconnect("Endpoint malformed, should be: rtmp://ip:port/appname/streamname");
                break;
            case 7:
                session.connection.reconnect("Endpoint malformed, should be: rtmp://ip:port/appname/streamname");
                break;
            case 8:
                session.connection.reconnect("Endpoint malformed, should be: rtmp://ip:port/appname/streamname");
                break;
            // Any kind below 0 or above 8 lands here and reconnects with the handshake message.
            default:
                session.connection.reconnect("Handshake failed");
                break;
        }
        return kotlin.Unit.INSTANCE;
    }
}

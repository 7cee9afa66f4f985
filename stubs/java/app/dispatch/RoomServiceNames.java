// Stand-in helper for app.dispatch's InvalidationCallbackList: room-runtime keeps the service's client
// names internal to its Kotlin module, so Java reaches them by the accessor's JVM name.
package app.dispatch;

import androidx.room.MultiInstanceInvalidationService;
import java.util.Map;

public final class RoomServiceNames {
    private RoomServiceNames() {}

    public static Map<Integer, String> clientNames(MultiInstanceInvalidationService service) {
        return service.getClientNames$room_runtime_release();
    }
}

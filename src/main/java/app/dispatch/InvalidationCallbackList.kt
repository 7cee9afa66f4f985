package app.dispatch

import android.os.RemoteCallbackList
import androidx.room.MultiInstanceInvalidationService

/**
 * A [RemoteCallbackList] that drops a client's entry from the service when its remote
 * callback dies.
 */
class InvalidationCallbackList(
    val service: MultiInstanceInvalidationService
) : RemoteCallbackList<IMultiInstanceInvalidationCallback>() {

    override fun onCallbackDied(
        callback: IMultiInstanceInvalidationCallback,
        cookie: Any
    ) {
        // The cookie must be the Int id the client registered with; a different type throws
        // ClassCastException.
        service.clientNames.remove(cookie as Int)
    }

}

package app.broadcast.control

import android.os.Binder
import com.valronor.app.broadcast.BroadcastService

// Written for the broadcast, missing from the first commit: the binder
// BroadcastService.onBind returns; it hands a bound client the running service.
class LocalBinder : Binder() {
    fun getService(): BroadcastService? = BroadcastService.instance
}

// Stand-in name: an R8-merged click lambda under its minified name (C0.b1_2), with the kind
// CameraPanelContent builds: 6, the stream button: while live it ends the broadcast, else it goes
// live as the Live tab's Go live does (GoLiveStarter, after the microphone check), in the panel's
// scope. The frame callback it also holds is the glasses preview's, which going live does not use.
// Kind 5 (d0.d_2's glasses card, built with the activity and the glasses view model): Connect glasses,
// as the status card's register button (MetaGlassesAction) does.
package C0

import android.Manifest
import android.content.pm.PackageManager
import androidx.compose.runtime.State
import androidx.core.content.ContextCompat
import app.broadcast.control.BroadcastState
import app.live.ui.GoLiveStarter
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class b1_2(
    private val first: Any,
    private val second: Any,
    private val status: Any?,
    private val onVideoFrame: Any?,
    private val kind: Int,
) : () -> Unit {
    override fun invoke() {
        if (kind == 5) return (second as app.wearables.WearablesViewModel).connect(first as android.app.Activity)
        if (kind != 6) throw IllegalArgumentException("b1_2 kind $kind")
        val controller = first as control.StreamController
        val scope = second as CoroutineScope
        if (((status as State<*>).value as BroadcastState).isLive) {
            controller.stopBroadcast()
            return
        }
        val context = controller.getApplication<android.app.Application>()
        scope.launch {
            GoLiveStarter(controller) {
                ContextCompat.checkSelfPermission(context, Manifest.permission.RECORD_AUDIO) == PackageManager.PERMISSION_GRANTED
            }.start()
        }
    }
}

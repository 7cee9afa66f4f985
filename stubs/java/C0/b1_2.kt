// Stand-in name: an R8-merged click lambda under its minified name (C0.b1_2), with the kind
// CameraPanelContent builds: 6, the stream button: while live it ends the broadcast, else it goes
// live as the Live tab's Go live does (GoLiveStarter, after the microphone check), in the panel's
// scope. The frame callback it also holds is the glasses preview's, which going live does not use.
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
    private val controller: control.StreamController,
    private val scope: CoroutineScope,
    private val status: Any?,
    private val onVideoFrame: Any?,
    private val kind: Int,
) : () -> Unit {
    override fun invoke() {
        if (kind != 6) throw IllegalArgumentException("b1_2 kind $kind")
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

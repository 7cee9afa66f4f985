// Stand-in name: an R8-merged content lambda under its minified name (O1.a_2), with the kind
// CameraPanelContent builds: 5, the stream button's label over the broadcast's state and the
// go-live busy flag ("End live" while live, "Starting…" while busy, else "Go live").
package O1

import F0.emit
import androidx.compose.material3.Text
import androidx.compose.runtime.State
import app.broadcast.control.BroadcastState

class a_2(private val kind: Int, private val status: Any?, private val busy: Any?) : Function3<Any?, Any?, Any?, Unit> {
    override fun invoke(scope: Any?, composer: Any?, changed: Any?) {
        if (kind != 5) throw IllegalArgumentException("a_2 kind $kind")
        val live = ((status as State<*>).value as BroadcastState).isLive
        val label = if (live) "End live" else if ((busy as State<*>).value as Boolean) "Starting\u2026" else "Go live"
        emit(composer!!) { Text(label) }
    }
}

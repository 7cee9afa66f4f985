// Stand-in name: an R8-merged content lambda of the app's screens under its minified name
// (o0.k0_2), with the kind CameraPanelContent builds: 3, the camera choice's drop-down items
// (Glasses, Back, Front), each choosing the capture source on the stream's controller and closing
// the menu, disabled while streaming.
package o0

import F0.emit
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.Text
import androidx.compose.runtime.MutableState
import chat.CameraSource

class k0_2(private val kind: Int, private val controller: Any?, private val menuOpen: Any?, private val streaming: Boolean) :
    Function3<Any?, Any?, Any?, Unit> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: Any?, composer: Any?, changed: Any?) {
        if (kind != 3) throw IllegalArgumentException("k0_2 kind $kind")
        emit(composer!!) {
            for ((source, label) in listOf(CameraSource.META_GLASSES to "Glasses", CameraSource.BACK_CAMERA to "Back", CameraSource.FRONT_CAMERA to "Front")) {
                DropdownMenuItem({ Text(label) }, {
                    (controller as control.StreamController).setCaptureSource(source)
                    (menuOpen as MutableState<Any?>).value = false
                }, enabled = !streaming)
            }
        }
    }
}

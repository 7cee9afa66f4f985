// Stand-ins read by app.runner.TaskRunnable's library kinds (R8-merged library internals that no app
// caller constructs; its one app kind, 26, is the glasses-mic recording thread): only the members read.
package insets

import android.view.WindowInsets
import android.view.WindowInsetsController
import java.util.concurrent.atomic.AtomicBoolean

/** Records whether the keyboard's insets can be controlled (kind 8's hide). */
class ControllableInsetsListener(private val changed: AtomicBoolean) : WindowInsetsController.OnControllableInsetsChangedListener {
    override fun onControllableInsetsChanged(controller: WindowInsetsController, typeMask: Int) {
        changed.set(typeMask and WindowInsets.Type.ime() != 0)
    }
}

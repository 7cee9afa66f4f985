// Stand-ins read by app.runner.TaskRunnable's library kinds (R8-merged library internals that no app
// caller constructs; its one app kind, 26, is the glasses-mic recording thread): only the members read.
package textinput

import android.view.View

/** A text field's queued keyboard requests (kind 8): Compose's text input service. */
interface GattEventKeys {
    val store: Store
    var pending: Any?
    val buffer: Buffer
    val view: View

    interface Store {
        val inputManager: Any
        val holder: Any?
        val extra: Any?
    }

    interface Buffer {
        val items: Array<Any?>
        val size: Int
        fun flush()
    }
}

enum class InputRequest { StartInput, StopInput, ShowKeyboard, HideKeyboard }

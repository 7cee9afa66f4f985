// Stand-ins read by app.dispatch.CallbackDispatcher's library kinds (R8-merged Room, DataX/AirShield,
// Compose key-input and context-menu internals that no app caller constructs): only the members read.
// Library bodies throw.
package app.input

import android.view.KeyEvent

interface KeyEventWrapper {
    val event: KeyEvent
}

/** The key's kind as the key bindings sort it (2: a bound command key). */
val KeyEvent.keyCodeDetail: Int get() = throw UnsupportedOperationException("library internal")

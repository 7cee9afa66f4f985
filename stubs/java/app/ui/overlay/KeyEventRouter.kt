// Stand-ins read by app.dispatch.CallbackDispatcher's library kinds (R8-merged Room, DataX/AirShield,
// Compose key-input and context-menu internals that no app caller constructs): only the members read.
// Library bodies throw.
package app.ui.overlay

import android.view.KeyEvent

/** A text field's hardware-key handling (CallbackDispatcher kind 6). */
interface KeyEventRouter {
    val keyHandler: KeyHandler
    val commitOnMatch: Boolean
    val deadKeys: DeadKeys
    val bindings: Bindings
    val state: Snapshot
    val offsetMapping: Any?
    val timeSource: TimeSource
    val stateCallback: (Any?) -> Unit
    val pendingDeadKey: PendingDeadKey?
    fun dispatch(commands: Set<Any?>)

    interface KeyHandler {
        var pending: Any?
    }

    interface DeadKeys {
        var pendingChar: Int?
    }

    interface Bindings {
        fun lookup(event: KeyEvent): Binding?
    }

    interface Binding {
        val repeatable: Boolean
    }

    interface Snapshot {
        val selection: Any?
        val text: Any?
    }

    interface TimeSource {
        fun now(): Long
    }

    interface PendingDeadKey {
        var dispatched: Boolean
    }
}

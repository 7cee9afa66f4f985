// Stand-ins read by app.dispatch.CallbackDispatcher's library kinds (R8-merged Room, DataX/AirShield,
// Compose key-input and context-menu internals that no app caller constructs): only the members read.
// Library bodies throw.
package app.keys

class KeyEventContext(val state: Any?, val offsetMapping: Any?, val time: Long, val keyHandler: Any?) {
    val handler: Any? get() = throw UnsupportedOperationException("library internal")
    val text: Any? get() = throw UnsupportedOperationException("library internal")
}
